/*
 * Binds activity_usermanage to public fields: a ConstraintLayout root with a LinearLayout, add and
 * back buttons, a RecyclerView and seven text views. inflate creates the tree and hands it to
 * bind. bind looks up eleven children by id in field order and builds the binding only when all of
 * them exist. The first missing child ends bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vi.com.locker_set.R;

public final class UserManageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given root to ConstraintLayout only after all eleven
   * children are found.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final Button mBtnAdd;

  public final Button mBtnBack;

  /**
   * Bound as the RecyclerView type, so the lookup fails with ClassCastException if a different
   * view class carries this id.
   */
  public final RecyclerView mRecyclerView;

  public final TextView mTvAdmin;

  public final TextView mTvCard;

  public final TextView mTvGroup;

  public final TextView mTvName;

  public final TextView mTvPhone;

  public final TextView mTvPwd;

  public final TextView mTvTitle;

  private UserManageBinding(ConstraintLayout rootView,
      LinearLayout linearLayout, Button mBtnAdd, Button mBtnBack,
      RecyclerView mRecyclerView, TextView mTvAdmin, TextView mTvCard,
      TextView mTvGroup, TextView mTvName, TextView mTvPhone,
      TextView mTvPwd, TextView mTvTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mBtnAdd = mBtnAdd;
    this.mBtnBack = mBtnBack;
    this.mRecyclerView = mRecyclerView;
    this.mTvAdmin = mTvAdmin;
    this.mTvCard = mTvCard;
    this.mTvGroup = mTvGroup;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
    this.mTvPwd = mTvPwd;
    this.mTvTitle = mTvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; the caller must add getRoot to a hierarchy itself.
   */
  public static UserManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so parent only supplies layout params, then calls addView when asked.
   * With attachToParent true, a null parent throws.
   */
  public static UserManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usermanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserManageBinding bind(View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the child that was not found. For example, if mTvPhone is missing,
    // eight lookups pass and mTvPhone's name is reported.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mBtnAdd;
      Button mBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAdd == null) {
        break missingId;
      }

      id = R.id.mBtnBack;
      Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvAdmin;
      TextView mTvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdmin == null) {
        break missingId;
      }

      id = R.id.mTvCard;
      TextView mTvCard = ViewBindings.findChildViewById(rootView, id);
      if (mTvCard == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvPwd;
      TextView mTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (mTvPwd == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new UserManageBinding((ConstraintLayout) rootView, linearLayout, mBtnAdd, mBtnBack,
          mRecyclerView, mTvAdmin, mTvCard, mTvGroup, mTvName, mTvPhone, mTvPwd, mTvTitle);
    }
    // Turns the remembered id into its package:type/name string so the thrown message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
