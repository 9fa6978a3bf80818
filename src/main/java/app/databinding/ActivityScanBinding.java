/*
 * Inflates or wraps the activity_scan layout and resolves its three required views into typed
 * fields. Every path goes through bind, which stops at the first missing view. A binding that is
 * returned therefore holds no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

/**
 * Typed holder for the views of the activity_scan layout: the field the barcode scanner types
 * into, the countdown status and the back button.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * The inflated root, cast by bind. A root that is not a ConstraintLayout throws
   * ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final Button mBtnBack;

  public final EditText mEtCode;

  public final TextView mTvStatus;

  private ActivityScanBinding(ConstraintLayout rootView, Button mBtnBack, EditText mEtCode,
      TextView mTvStatus) {
    this.rootView = rootView;
    this.mBtnBack = mBtnBack;
    this.mEtCode = mEtCode;
    this.mTvStatus = mTvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. The root is added afterwards
    // only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view of the layout that is missing. */
  public static ActivityScanBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id set to the view that was looked for, so the exception
    // names exactly that one.
    missingId: {
      id = R.id.mBtnBack;
      Button mBtnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mEtCode;
      EditText mEtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEtCode == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, mBtnBack, mEtCode, mTvStatus);
    }
    // Reached only after a break, and turns the id into its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
