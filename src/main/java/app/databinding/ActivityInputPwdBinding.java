/*
 * Holds the thirty views of the activity_inputpwd layout under a ConstraintLayout root: five
 * nested layouts, four ImageViews, four code text views, ten FontTextView fields tv0 to tv9 and
 * seven more text views. Both inflate overloads build the tree and pass it to bind, which resolves
 * every child in field order and builds the holder only if none is missing. A holder is tied to
 * one tree: its fields are final and set once, so views swapped into the tree afterwards are not
 * seen through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;
import vi.com.locker.helper.view.FontTextView;

public final class ActivityInputPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A LinearLayout, separate from the four tvCode text views below; bind checks only that both
   * exist, not how they are nested.
   */
  @NonNull
  public final LinearLayout layoutCodeDots;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * tvCode1 to tvCode4 are four separate TextView fields bound from mTvCode1 to mTvCode4, not an
   * array, so code that fills them must name each one.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvPickupSubtitle;

  /**
   * An ImageView despite the tv prefix, like tvClear and tvDelete; a different view type under its
   * id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvScanBox;

  @NonNull
  public final TextView tvScanStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWechatScan;

  /**
   * tv0 to tv9 map to ids without the m prefix used by every field above.
   */
  @NonNull
  public final FontTextView tv0;

  @NonNull
  public final FontTextView tv1;

  @NonNull
  public final FontTextView tv2;

  @NonNull
  public final FontTextView tv3;

  @NonNull
  public final FontTextView tv4;

  @NonNull
  public final FontTextView tv5;

  @NonNull
  public final FontTextView tv6;

  @NonNull
  public final FontTextView tv7;

  @NonNull
  public final FontTextView tv8;

  @NonNull
  public final FontTextView tv9;

  @NonNull
  public final ImageView tvClear;

  /**
   * tvDelete and tvClear are both ImageViews and both required; either one missing fails bind.
   */
  @NonNull
  public final ImageView tvDelete;

  /**
   * Thirty-one parameters, many sharing a type, so the call in bind must pass them in exactly this
   * order; swapping two TextViews would still compile but put each view in the other's field.
   */
  private ActivityInputPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutCodeDots, @NonNull ConstraintLayout layoutInput,
      @NonNull ConstraintLayout layoutPhone, @NonNull LinearLayout layoutTime,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvHintTitle,
      @NonNull TextView tvHotelName, @NonNull TextView tvKf, @NonNull TextView tvPickupSubtitle,
      @NonNull ImageView tvScanBox, @NonNull TextView tvScanStore, @NonNull TextView tvTime,
      @NonNull TextView tvWechatScan, @NonNull FontTextView tv0, @NonNull FontTextView tv1,
      @NonNull FontTextView tv2, @NonNull FontTextView tv3, @NonNull FontTextView tv4,
      @NonNull FontTextView tv5, @NonNull FontTextView tv6, @NonNull FontTextView tv7,
      @NonNull FontTextView tv8, @NonNull FontTextView tv9, @NonNull ImageView tvClear,
      @NonNull ImageView tvDelete) {
    // Assignments only copy references; the holder does not detach the views, which stay in the
    // tree under rootView.
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutCodeDots = layoutCodeDots;
    this.layoutInput = layoutInput;
    this.layoutPhone = layoutPhone;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvHintTitle = tvHintTitle;
    this.tvHotelName = tvHotelName;
    this.tvKf = tvKf;
    this.tvPickupSubtitle = tvPickupSubtitle;
    this.tvScanBox = tvScanBox;
    this.tvScanStore = tvScanStore;
    this.tvTime = tvTime;
    this.tvWechatScan = tvWechatScan;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is left unattached with default layout params.
   */
  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when asked, is done only by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inputpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // With thirty lookups, the order here decides which id is reported when several views are
    // missing: the first absent one in this sequence wins and the rest are not searched.
    missingId: {
      id = R.id.mIvLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mLayoutCodeDots;
      LinearLayout layoutCodeDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeDots == null) {
        break missingId;
      }

      id = R.id.mLayoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.mLayoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.mLayoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.mLayoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mTvCode1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.mTvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.mTvCode3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.mTvCode4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      // If mTvHintTitle and tvDelete were both absent, id holds mTvHintTitle at the break, so the
      // error names only that one.
      id = R.id.mTvHintTitle;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.mTvHotelName;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.mTvKf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.mTvPickupSubtitle;
      TextView tvPickupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupSubtitle == null) {
        break missingId;
      }

      id = R.id.mTvScanBox;
      ImageView tvScanBox = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBox == null) {
        break missingId;
      }

      id = R.id.mTvScanStore;
      TextView tvScanStore = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStore == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvWechatScan;
      TextView tvWechatScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatScan == null) {
        break missingId;
      }

      // From here the digit views tv0 to tv9 follow the same check; any of them missing ends bind
      // with an exception rather than a partly filled holder.
      id = R.id.tv0;
      FontTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      FontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      FontTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      FontTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      FontTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      FontTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      FontTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      FontTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      FontTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      FontTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every field has a non-null view, matching the @NonNull marks
      // on the constructor.
      id = R.id.tvDelete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; bind called on any
      // other root type throws ClassCastException.
      return new ActivityInputPwdBinding((ConstraintLayout) rootView, ivLogo, layoutCodeDots,
          layoutInput, layoutPhone, layoutTime, layoutTop, tvCode1, tvCode2, tvCode3, tvCode4,
          tvHintTitle, tvHotelName, tvKf, tvPickupSubtitle, tvScanBox, tvScanStore, tvTime,
          tvWechatScan, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvClear, tvDelete);
    }
    // Only reached by a break; the message carries the full resource name of the missing id, so it
    // reads for example something ending in id/mLayoutPhone rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
