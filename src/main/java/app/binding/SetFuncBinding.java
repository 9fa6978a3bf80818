/*
 * Binds activity_set_func to fields: a back button, a top LinearLayout and twelve SetItemLayout
 * rows, each looked up by id under the inflated root. inflate builds the tree and hands it to
 * bind. bind stops at the first missing id in field order and throws a NullPointerException
 * carrying that id's resource name. The root ConstraintLayout is exposed twice, through getRoot
 * and through the public mConstraintLayout field, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vi.com.locker_set.R;
import vi.com.locker_set.widget.SetItemLayout;

public final class SetFuncBinding implements ViewBinding {
  /**
   * Same reference as mConstraintLayout, since bind passes one object for both constructor
   * arguments.
   */
  private final ConstraintLayout rootView;

  public final Button mBtnBack;

  public final LinearLayout mLayoutTop;

  /**
   * The SetItemLayout rows come from the app's widget package. bind only checks that each id
   * resolves to a view; what the row shows is not checked here.
   */
  public final SetItemLayout mSLDOType;

  public final SetItemLayout mSLDoorStatus;

  public final SetItemLayout mSLEnLockerName;

  public final SetItemLayout mSLEnName;

  public final SetItemLayout mSLFunType;

  public final SetItemLayout mSLLanguage;

  public final SetItemLayout mSLLight;

  public final SetItemLayout mSLPwdLength;

  public final SetItemLayout mSLRepeatUse;

  public final SetItemLayout mSLSelloutPhone;

  public final SetItemLayout mSLZhLockerName;

  public final SetItemLayout mSLZhName;

  /**
   * Not looked up by id: it is the root view itself, so it is always present whenever bind
   * succeeds.
   */
  public final ConstraintLayout mConstraintLayout;

  private SetFuncBinding(ConstraintLayout rootView, Button mBtnBack,
      LinearLayout mLayoutTop,
      SetItemLayout mSLDOType, SetItemLayout mSLDoorStatus,
      SetItemLayout mSLEnLockerName, SetItemLayout mSLEnName,
      SetItemLayout mSLFunType, SetItemLayout mSLLanguage,
      SetItemLayout mSLLight, SetItemLayout mSLPwdLength,
      SetItemLayout mSLRepeatUse, SetItemLayout mSLSelloutPhone,
      SetItemLayout mSLZhLockerName, SetItemLayout mSLZhName,
      ConstraintLayout mConstraintLayout) {
    this.rootView = rootView;
    this.mBtnBack = mBtnBack;
    this.mLayoutTop = mLayoutTop;
    this.mSLDOType = mSLDOType;
    this.mSLDoorStatus = mSLDoorStatus;
    this.mSLEnLockerName = mSLEnLockerName;
    this.mSLEnName = mSLEnName;
    this.mSLFunType = mSLFunType;
    this.mSLLanguage = mSLLanguage;
    this.mSLLight = mSLLight;
    this.mSLPwdLength = mSLPwdLength;
    this.mSLRepeatUse = mSLRepeatUse;
    this.mSLSelloutPhone = mSLSelloutPhone;
    this.mSLZhLockerName = mSLZhLockerName;
    this.mSLZhName = mSLZhName;
    this.mConstraintLayout = mConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root has no parent-generated layout params
   * until the caller places it.
   */
  public static SetFuncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent only on request. If
   * attachToParent is true, parent must not be null.
   */
  public static SetFuncBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetFuncBinding bind(View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing child.
    // For example, if mSLLight is absent, the first seven lookups pass and mSLLight's name is
    // reported.
    missingId: {
      id = R.id.mBtnBack;
      Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mLayoutTop;
      LinearLayout mLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTop == null) {
        break missingId;
      }

      id = R.id.mSLDOType;
      SetItemLayout mSLDOType = ViewBindings.findChildViewById(rootView, id);
      if (mSLDOType == null) {
        break missingId;
      }

      id = R.id.mSLDoorStatus;
      SetItemLayout mSLDoorStatus = ViewBindings.findChildViewById(rootView, id);
      if (mSLDoorStatus == null) {
        break missingId;
      }

      id = R.id.mSLEnLockerName;
      SetItemLayout mSLEnLockerName = ViewBindings.findChildViewById(rootView, id);
      if (mSLEnLockerName == null) {
        break missingId;
      }

      id = R.id.mSLEnName;
      SetItemLayout mSLEnName = ViewBindings.findChildViewById(rootView, id);
      if (mSLEnName == null) {
        break missingId;
      }

      id = R.id.mSLFunType;
      SetItemLayout mSLFunType = ViewBindings.findChildViewById(rootView, id);
      if (mSLFunType == null) {
        break missingId;
      }

      id = R.id.mSLLanguage;
      SetItemLayout mSLLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mSLLanguage == null) {
        break missingId;
      }

      id = R.id.mSLLight;
      SetItemLayout mSLLight = ViewBindings.findChildViewById(rootView, id);
      if (mSLLight == null) {
        break missingId;
      }

      id = R.id.mSLPwdLength;
      SetItemLayout mSLPwdLength = ViewBindings.findChildViewById(rootView, id);
      if (mSLPwdLength == null) {
        break missingId;
      }

      id = R.id.mSLRepeatUse;
      SetItemLayout mSLRepeatUse = ViewBindings.findChildViewById(rootView, id);
      if (mSLRepeatUse == null) {
        break missingId;
      }

      id = R.id.mSLSelloutPhone;
      SetItemLayout mSLSelloutPhone = ViewBindings.findChildViewById(rootView, id);
      if (mSLSelloutPhone == null) {
        break missingId;
      }

      id = R.id.mSLZhLockerName;
      SetItemLayout mSLZhLockerName = ViewBindings.findChildViewById(rootView, id);
      if (mSLZhLockerName == null) {
        break missingId;
      }

      id = R.id.mSLZhName;
      SetItemLayout mSLZhName = ViewBindings.findChildViewById(rootView, id);
      if (mSLZhName == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

      // mConstraintLayout is passed as both the first argument (rootView) and the last, which is
      // why the two fields are identical.
      return new SetFuncBinding(mConstraintLayout, mBtnBack, mLayoutTop, mSLDOType,
          mSLDoorStatus, mSLEnLockerName, mSLEnName, mSLFunType, mSLLanguage,
          mSLLight, mSLPwdLength, mSLRepeatUse, mSLSelloutPhone, mSLZhLockerName, mSLZhName,
          mConstraintLayout);
    }
    // Converts the remembered id into its package:type/name resource name, so the error message
    // identifies the view by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
