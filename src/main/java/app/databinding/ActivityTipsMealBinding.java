/*
 * Binds the four child views of the tips-meal layout to typed fields, so callers need no lookups
 * of their own. Callers either call inflate, which inflates the layout and passes the new root to
 * bind, or pass an already-inflated root to bind directly. bind looks up each child by id in a
 * fixed order and stops at the first one not found, throwing with that id's resource name.
 * Otherwise it builds the binding, whose getRoot returns the ConstraintLayout root.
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

public final class ActivityTipsMealBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnBack;

  public final ImageView picBox;

  public final TextView tvTime;

  public final TextView tvTips;

  private ActivityTipsMealBinding(ConstraintLayout rootView, Button btnBack, ImageView picBox,
      TextView tvTime, TextView tvTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.picBox = picBox;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTipsMealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTipsMealBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params, and the view is
    // added explicitly below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tips_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTipsMealBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mBtnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mPicBox;
      ImageView picBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picBox == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityTipsMealBinding((ConstraintLayout) rootView, btnBack, picBox, tvTime,
          tvTips);
    }
    // getResourceName turns the numeric id of the first missing view into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
