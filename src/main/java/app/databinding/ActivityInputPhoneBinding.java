/*
 * Holds the views of the activity_input_phone layout under a ConstraintLayout root: a back button,
 * two LinearLayout rows, an inner ConstraintLayout, three text views, ten FontTextView fields
 * named tv0 to tv9, an ImageView named tvClear and a FontTextView named tvEnt. Either inflate
 * overload builds the tree and passes it to bind, which resolves all nineteen children in a fixed
 * order before constructing the holder. Fields are final and public, so callers read views
 * straight from the holder instead of searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityInputPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * A nested ConstraintLayout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvHintPwd;

  @NonNull
  public final TextView tvHintPwd2;

  @NonNull
  public final TextView tvTime;

  /**
   * tv0 through tv9 come from ids tv0 to tv9 with no m prefix, unlike the fields above them, which
   * map to m-prefixed ids such as mBtnBack.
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

  /**
   * Typed ImageView although its name begins with tv; if the layout puts another view type under
   * the id tvClear, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final FontTextView tvEnt;

  /**
   * Private, so bind is the only way to get an instance; arguments arrive in the order bind finds
   * them.
   */
  private ActivityInputPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layoutInput, @NonNull TextView tvHintPwd,
      @NonNull TextView tvHintPwd2, @NonNull TextView tvTime, @NonNull FontTextView tv0,
      @NonNull FontTextView tv1, @NonNull FontTextView tv2, @NonNull FontTextView tv3,
      @NonNull FontTextView tv4, @NonNull FontTextView tv5, @NonNull FontTextView tv6,
      @NonNull FontTextView tv7, @NonNull FontTextView tv8, @NonNull FontTextView tv9,
      @NonNull ImageView tvClear, @NonNull FontTextView tvEnt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutInput = layoutInput;
    this.tvHintPwd = tvHintPwd;
    this.tvHintPwd2 = tvHintPwd2;
    this.tvTime = tvTime;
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
    this.tvEnt = tvEnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPhoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step overwrites id before searching, so breaking out leaves the id of the first child
    // not found and skips every lookup after it.
    missingId: {
      id = R.id.mBtnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mLayout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.mLayout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.mLayoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.mTvHintPwd;
      TextView tvHintPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPwd == null) {
        break missingId;
      }

      id = R.id.mTvHintPwd2;
      TextView tvHintPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPwd2 == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The ten tv lookups differ only in id and name; removing one from the layout makes bind
      // throw for it, not return a holder with a null field.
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

      id = R.id.tvEnt;
      FontTextView tvEnt = ViewBindings.findChildViewById(rootView, id);
      if (tvEnt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view tree whose root is one;
      // any other root type throws ClassCastException.
      return new ActivityInputPhoneBinding((ConstraintLayout) rootView, btnBack, layout1, layout2,
          layoutInput, tvHintPwd, tvHintPwd2, tvTime, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8,
          tv9, tvClear, tvEnt);
    }
    // Only reached after a break; the id is turned into its full resource name so the message
    // identifies the missing view, for example one ending in id/tvEnt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
