/*
 * Binds the views of the activity_record_pay layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and
 * creates the binding only when every one is found. The public final fields and getRoot are set
 * once in the constructor and never change afterwards. A missing child stops bind with a
 * NullPointerException that names the resource, so the layout's ids and view types must stay in
 * step with the fields here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vi.com.locker_set.R;

/**
 * Instances come only from bind, because the constructor is private; holding one means every
 * listed child was present.
 */
public final class RecordPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  public final Button mBtnBack;

  public final Button mBtnClear;

  public final Button mBtnDay;

  public final Button mBtnExport;

  /**
   * Guidelines are bound and required like any other child, so removing one from the layout makes
   * bind throw.
   */
  public final Guideline mLine;

  public final Guideline mLineCenter;

  public final TextView mTitleFreeCount;

  public final TextView mTitleLimitMoney;

  public final TextView mTitlePayCount;

  public final TextView mTitleTotalCount;

  public final TextView mTitleTotalMoney;

  public final TextView mTvCountHint;

  public final TextView mTvFreeCount;

  public final TextView mTvLimit;

  public final TextView mTvPayCount;

  public final TextView mTvTotal;

  public final TextView mTvTotalCount;

  /**
   * Stores the references exactly as given with no null checks, because bind has already checked
   * each lookup before calling this.
   */
  private RecordPayBinding(ConstraintLayout rootView, Button mBtnBack,
      Button mBtnClear, Button mBtnDay, Button mBtnExport,
      Guideline mLine, Guideline mLineCenter, TextView mTitleFreeCount,
      TextView mTitleLimitMoney, TextView mTitlePayCount,
      TextView mTitleTotalCount, TextView mTitleTotalMoney,
      TextView mTvCountHint, TextView mTvFreeCount, TextView mTvLimit,
      TextView mTvPayCount, TextView mTvTotal, TextView mTvTotalCount) {
    this.rootView = rootView;
    this.mBtnBack = mBtnBack;
    this.mBtnClear = mBtnClear;
    this.mBtnDay = mBtnDay;
    this.mBtnExport = mBtnExport;
    this.mLine = mLine;
    this.mLineCenter = mLineCenter;
    this.mTitleFreeCount = mTitleFreeCount;
    this.mTitleLimitMoney = mTitleLimitMoney;
    this.mTitlePayCount = mTitlePayCount;
    this.mTitleTotalCount = mTitleTotalCount;
    this.mTitleTotalMoney = mTitleTotalMoney;
    this.mTvCountHint = mTvCountHint;
    this.mTvFreeCount = mTvFreeCount;
    this.mTvLimit = mTvLimit;
    this.mTvPayCount = mTvPayCount;
    this.mTvTotal = mTvTotal;
    this.mTvTotalCount = mTvTotalCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must place getRoot into a hierarchy itself.
   */
  public static RecordPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the root takes layout params generated by
   * parent but is not yet added. It is added only when attachToParent is true, and in that case a
   * null parent makes addView throw a NullPointerException.
   */
  public static RecordPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate. Children are checked in
   * field order, so if several are absent, the first one in that order is the one reported.
   */
  public static RecordPayBinding bind(View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below with id still holding the
    // view that was not found. The block cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.mBtnBack;
      Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mBtnClear;
      Button mBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (mBtnClear == null) {
        break missingId;
      }

      id = R.id.mBtnDay;
      Button mBtnDay = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDay == null) {
        break missingId;
      }

      id = R.id.mBtnExport;
      Button mBtnExport = ViewBindings.findChildViewById(rootView, id);
      if (mBtnExport == null) {
        break missingId;
      }

      id = R.id.mLine;
      Guideline mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mLineCenter;
      Guideline mLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (mLineCenter == null) {
        break missingId;
      }

      id = R.id.mTitleFreeCount;
      TextView mTitleFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (mTitleFreeCount == null) {
        break missingId;
      }

      id = R.id.mTitleLimitMoney;
      TextView mTitleLimitMoney = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLimitMoney == null) {
        break missingId;
      }

      id = R.id.mTitlePayCount;
      TextView mTitlePayCount = ViewBindings.findChildViewById(rootView, id);
      if (mTitlePayCount == null) {
        break missingId;
      }

      id = R.id.mTitleTotalCount;
      TextView mTitleTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTotalCount == null) {
        break missingId;
      }

      id = R.id.mTitleTotalMoney;
      TextView mTitleTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTotalMoney == null) {
        break missingId;
      }

      id = R.id.mTvCountHint;
      TextView mTvCountHint = ViewBindings.findChildViewById(rootView, id);
      if (mTvCountHint == null) {
        break missingId;
      }

      id = R.id.mTvFreeCount;
      TextView mTvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvFreeCount == null) {
        break missingId;
      }

      id = R.id.mTvLimit;
      TextView mTvLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvLimit == null) {
        break missingId;
      }

      id = R.id.mTvPayCount;
      TextView mTvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvPayCount == null) {
        break missingId;
      }

      id = R.id.mTvTotal;
      TextView mTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotal == null) {
        break missingId;
      }

      id = R.id.mTvTotalCount;
      TextView mTvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalCount == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new RecordPayBinding((ConstraintLayout) rootView, mBtnBack, mBtnClear, mBtnDay,
          mBtnExport, mLine, mLineCenter, mTitleFreeCount, mTitleLimitMoney, mTitlePayCount,
          mTitleTotalCount, mTitleTotalMoney, mTvCountHint, mTvFreeCount, mTvLimit, mTvPayCount,
          mTvTotal, mTvTotalCount);
    }
    // getResourceName turns the integer id into its full package:type/name form. For example, a
    // layout without mTvTotal is reported by that resource name instead of by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, so no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
