/*
 * Binds the activity_record layout, which holds a list view, a row of buttons, two layouts and
 * several labels. Each inflate overload inflates the layout and passes the root to bind. bind
 * looks up each ID in a fixed order, throws naming the first one it cannot find, and otherwise
 * returns a binding with every field set. Field names are the resource IDs in camel case, so
 * title_logbox becomes titleLogbox.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker_set.R;

public final class RecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from resource ID layout_bottom.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mBtnBack;

  @NonNull
  public final Button mBtnPay;

  @NonNull
  public final Button mBtnRecordPay;

  @NonNull
  public final Button mBtnTime;

  @NonNull
  public final Button mBtnUser;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set, so the caller
   * supplies both before the list shows anything.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvHint;

  @NonNull
  public final TextView mTvUseWay;

  /**
   * The five title_* labels are found by their own IDs in the order title_log, title_logbox,
   * title_logtime, title_logtype, title_loguser.
   */
  @NonNull
  public final TextView titleLog;

  @NonNull
  public final TextView titleLogbox;

  @NonNull
  public final TextView titleLogtime;

  @NonNull
  public final TextView titleLogtype;

  @NonNull
  public final TextView titleLoguser;

  /**
   * Private, so bind is the only way in; every argument has already passed a null check.
   */
  private RecordBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout linearLayout, @NonNull Button mBtnBack, @NonNull Button mBtnPay,
      @NonNull Button mBtnRecordPay, @NonNull Button mBtnTime, @NonNull Button mBtnUser,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTvHint, @NonNull TextView mTvUseWay,
      @NonNull TextView titleLog, @NonNull TextView titleLogbox, @NonNull TextView titleLogtime,
      @NonNull TextView titleLogtype, @NonNull TextView titleLoguser) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.linearLayout = linearLayout;
    this.mBtnBack = mBtnBack;
    this.mBtnPay = mBtnPay;
    this.mBtnRecordPay = mBtnRecordPay;
    this.mBtnTime = mBtnTime;
    this.mBtnUser = mBtnUser;
    this.mRecyclerView = mRecyclerView;
    this.mTvHint = mTvHint;
    this.mTvUseWay = mTvUseWay;
    this.titleLog = titleLog;
    this.titleLogbox = titleLogbox;
    this.titleLogtime = titleLogtime;
    this.titleLogtype = titleLogtype;
    this.titleLoguser = titleLoguser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is left detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // A break from any lookup jumps to the error path with id still set to the ID that failed.
    missingId: {
      // First lookup, so if layout_bottom is absent it is the one reported, even when later views
      // are absent too.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mBtnBack;
      Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mBtnPay;
      Button mBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (mBtnPay == null) {
        break missingId;
      }

      id = R.id.mBtnRecordPay;
      Button mBtnRecordPay = ViewBindings.findChildViewById(rootView, id);
      if (mBtnRecordPay == null) {
        break missingId;
      }

      id = R.id.mBtnTime;
      Button mBtnTime = ViewBindings.findChildViewById(rootView, id);
      if (mBtnTime == null) {
        break missingId;
      }

      id = R.id.mBtnUser;
      Button mBtnUser = ViewBindings.findChildViewById(rootView, id);
      if (mBtnUser == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView would throw ClassCastException at this
      // assignment rather than reach the break.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      TextView mTvHint = ViewBindings.findChildViewById(rootView, id);
      if (mTvHint == null) {
        break missingId;
      }

      id = R.id.mTvUseWay;
      TextView mTvUseWay = ViewBindings.findChildViewById(rootView, id);
      if (mTvUseWay == null) {
        break missingId;
      }

      // The label IDs use underscores, while the fields drop them and upper-case the next letter.
      id = R.id.title_log;
      TextView titleLog = ViewBindings.findChildViewById(rootView, id);
      if (titleLog == null) {
        break missingId;
      }

      id = R.id.title_logbox;
      TextView titleLogbox = ViewBindings.findChildViewById(rootView, id);
      if (titleLogbox == null) {
        break missingId;
      }

      id = R.id.title_logtime;
      TextView titleLogtime = ViewBindings.findChildViewById(rootView, id);
      if (titleLogtime == null) {
        break missingId;
      }

      id = R.id.title_logtype;
      TextView titleLogtype = ViewBindings.findChildViewById(rootView, id);
      if (titleLogtype == null) {
        break missingId;
      }

      // Last lookup; passing its check means every required view was found.
      id = R.id.title_loguser;
      TextView titleLoguser = ViewBindings.findChildViewById(rootView, id);
      if (titleLoguser == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so an absent child is
      // reported first.
      return new RecordBinding((ConstraintLayout) rootView, layoutBottom, linearLayout, mBtnBack,
          mBtnPay, mBtnRecordPay, mBtnTime, mBtnUser, mRecyclerView, mTvHint, mTvUseWay, titleLog,
          titleLogbox, titleLogtime, titleLogtype, titleLoguser);
    }
    // Builds the message from the name of the failing ID; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout surfaces as NullPointerException naming the view, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
