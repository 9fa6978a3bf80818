/*
 * Holds the views of the activity_cardorpwd layout under a ConstraintLayout root: a back button,
 * two EffectColorButton views, a Guideline and four text views. Each inflate overload builds the
 * tree and hands it to bind, which looks the children up one by one and constructs the holder only
 * when all eight are found. Fields are final and set once by the private constructor, so a holder
 * stays tied to the tree it was bound from and a new tree needs a new bind call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;
import vi.com.locker_base.widget.effect.EffectColorButton;

public final class ActivityCardOrPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EffectColorButton ivCard;

  @NonNull
  public final EffectColorButton ivPwd;

  @NonNull
  public final Guideline lineH;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityCardOrPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull EffectColorButton ivCard, @NonNull EffectColorButton ivPwd,
      @NonNull Guideline lineH, @NonNull TextView tvCount, @NonNull TextView tvHint,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCard = ivCard;
    this.ivPwd = ivPwd;
    this.lineH = lineH;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardOrPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOrPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the addView below is its only attachment;
    // letting both attach would try to add a view that already has a parent, which throws.
    View root = inflater.inflate(R.layout.activity_cardorpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardOrPwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and id is reassigned before each, so a break leaves the first
    // absent view's id; with mBtnBack present but mIvCard absent, the error names mIvCard and
    // nothing after it is searched.
    missingId: {
      id = R.id.mBtnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mIvCard;
      EffectColorButton ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.mIvPwd;
      EffectColorButton ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.mLineH;
      Guideline lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCardOrPwdBinding((ConstraintLayout) rootView, btnBack, ivCard, ivPwd,
          lineH, tvCount, tvHint, tvTime, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like id/mIvCard rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
