/*
 * Inflates or wraps the activity_pay_qr layout and looks up its five required child views once, so
 * the screen reads them as typed fields. Both inflate paths end in bind. bind checks each view in
 * layout order and throws on the first one missing, so a binding that is returned has every field
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

/**
 * Typed holder for the views of the activity_pay_qr layout: the price hint, the two payment QR
 * codes, the countdown status and the back button.
 */
public final class ActivityPayQrBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ConstraintLayout, so a layout with another root type fails
   * with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button mBtnBack;

  public final ImageView mIvWxQr;

  public final ImageView mIvZfbQr;

  public final TextView mTvHint;

  public final TextView mTvStatus;

  private ActivityPayQrBinding(ConstraintLayout rootView, Button mBtnBack, ImageView mIvWxQr,
      ImageView mIvZfbQr, TextView mTvHint, TextView mTvStatus) {
    this.rootView = rootView;
    this.mBtnBack = mBtnBack;
    this.mIvWxQr = mIvWxQr;
    this.mIvZfbQr = mIvZfbQr;
    this.mTvHint = mTvHint;
    this.mTvStatus = mTvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPayQrBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPayQrBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here so the parent only supplies layout params; the view
    // is added by hand below. A null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.activity_pay_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view of the layout that is missing. */
  public static ActivityPayQrBinding bind(View rootView) {
    int id;
    // Each missing view breaks out of this labeled block while id still holds its resource id, and
    // the error below then names that id.
    missingId: {
      id = R.id.mBtnBack;
      Button mBtnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mIvWxQr;
      ImageView mIvWxQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvWxQr == null) {
        break missingId;
      }

      id = R.id.mIvZfbQr;
      ImageView mIvZfbQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIvZfbQr == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      TextView mTvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvHint == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      return new ActivityPayQrBinding((ConstraintLayout) rootView, mBtnBack, mIvWxQr, mIvZfbQr,
          mTvHint, mTvStatus);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
