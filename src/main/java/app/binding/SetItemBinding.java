/*
 * Binds view_set_item, a ConstraintLayout holding an icon and two text views, to fields. inflate
 * builds the tree from that layout. bind then resolves mIvIcon, mSetItemContent and mSetItemTitle
 * by id and reports the first missing one by resource name through a NullPointerException.
 * mSetItem is not looked up at all: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vi.com.locker_set.R;

public final class SetItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView mIvIcon;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  public final ConstraintLayout mSetItem;

  public final TextView mSetItemContent;

  public final TextView mSetItemTitle;

  private SetItemBinding(ConstraintLayout rootView, ImageView mIvIcon,
      ConstraintLayout mSetItem, TextView mSetItemContent,
      TextView mSetItemTitle) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
    this.mSetItem = mSetItem;
    this.mSetItemContent = mSetItemContent;
    this.mSetItemTitle = mSetItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always supply the parent; with attachToParent
   * true, that parent must not be null.
   */
  public static SetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetItemBinding bind(View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. If mIvIcon is found but the root is not a ConstraintLayout,
      // a ClassCastException is thrown before either text view is checked.
      ConstraintLayout mSetItem = (ConstraintLayout) rootView;

      id = R.id.mSetItemContent;
      TextView mSetItemContent = ViewBindings.findChildViewById(rootView, id);
      if (mSetItemContent == null) {
        break missingId;
      }

      id = R.id.mSetItemTitle;
      TextView mSetItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mSetItemTitle == null) {
        break missingId;
      }

      return new SetItemBinding((ConstraintLayout) rootView, mIvIcon, mSetItem, mSetItemContent,
          mSetItemTitle);
    }
    // getResourceName maps the remembered id to its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
