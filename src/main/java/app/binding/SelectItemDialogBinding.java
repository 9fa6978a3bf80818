/*
 * Binds the dialog_select_item layout to fields: a LinearLayout root holding a close ImageView, a
 * done Button, a title TextView, a plain View and a RecyclerView. Only the three-argument inflate
 * exists here, so callers always choose the parent and whether to attach. bind requires all five
 * children and throws with the missing id's resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vi.com.locker_set.R;

public final class SelectItemDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView close;

  public final Button mBtnDone;

  public final TextView mTvTitle;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  public final View mViewLine;

  public final RecyclerView recycleView;

  private SelectItemDialogBinding(LinearLayout rootView, ImageView close,
      Button mBtnDone, TextView mTvTitle, View mViewLine,
      RecyclerView recycleView) {
    this.rootView = rootView;
    this.close = close;
    this.mBtnDone = mBtnDone;
    this.mTvTitle = mTvTitle;
    this.mViewLine = mViewLine;
    this.recycleView = recycleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  public static SelectItemDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectItemDialogBinding bind(View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // On a break, id names the child that was not found. For example, a layout lacking recycleView
    // fails after the first four lookups pass, and recycleView's name is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mBtnDone;
      Button mBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDone == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found; a root of another type throws
      // ClassCastException here.
      return new SelectItemDialogBinding((LinearLayout) rootView, close, mBtnDone, mTvTitle,
          mViewLine, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
