/*
 * Holds typed references to every view with an ID in the activity_net_set layout, so callers can
 * reach the fields without their own findViewById calls. An instance comes only from bind, which
 * each inflate overload calls once the layout is inflated. bind checks each required ID in a fixed
 * order and fails fast on the first absent one. Because the constructor is private and bind
 * returns only after every lookup succeeds, every public field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker_set.R;

public final class NetSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in the public
   * layout field as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is the root ConstraintLayout itself, not a separate child: bind fills it by casting rootView,
   * not by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline lineV1;

  @NonNull
  public final Guideline lineV2;

  @NonNull
  public final Button mBtnBack;

  @NonNull
  public final Button mBtnOK;

  /**
   * Typed as TextView, not EditText, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView mEtClientID;

  @NonNull
  public final EditText mEtIP;

  @NonNull
  public final EditText mEtName;

  @NonNull
  public final EditText mEtPWD;

  @NonNull
  public final EditText mEtPublic;

  @NonNull
  public final EditText mEtSubscribe;

  @NonNull
  public final TextView mTvRelease;

  @NonNull
  public final TextView mTvTest;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so bind is the only way in; it passes only references it has already null-checked.
   */
  private NetSetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Guideline lineV1, @NonNull Guideline lineV2, @NonNull Button mBtnBack,
      @NonNull Button mBtnOK, @NonNull TextView mEtClientID, @NonNull EditText mEtIP,
      @NonNull EditText mEtName, @NonNull EditText mEtPWD, @NonNull EditText mEtPublic,
      @NonNull EditText mEtSubscribe, @NonNull TextView mTvRelease, @NonNull TextView mTvTest,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.mBtnBack = mBtnBack;
    this.mBtnOK = mBtnOK;
    this.mEtClientID = mEtClientID;
    this.mEtIP = mEtIP;
    this.mEtName = mEtName;
    this.mEtPWD = mEtPWD;
    this.mEtPublic = mEtPublic;
    this.mEtSubscribe = mEtSubscribe;
    this.mTvRelease = mTvRelease;
    this.mTvTest = mTvTest;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must attach getRoot()
    // to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take the root's layout params
    // from parent without adding it; attaching is done just below.
    View root = inflater.inflate(R.layout.activity_net_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetSetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // A break from any lookup jumps past the return to the error path, and id still holds the ID
    // that failed.
    missingId: {
      id = R.id.lineV1;
      Guideline lineV1 = ViewBindings.findChildViewById(rootView, id);
      if (lineV1 == null) {
        break missingId;
      }

      id = R.id.lineV2;
      Guideline lineV2 = ViewBindings.findChildViewById(rootView, id);
      if (lineV2 == null) {
        break missingId;
      }

      id = R.id.mBtnBack;
      Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBack == null) {
        break missingId;
      }

      id = R.id.mBtnOK;
      Button mBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (mBtnOK == null) {
        break missingId;
      }

      id = R.id.mEtClientID;
      TextView mEtClientID = ViewBindings.findChildViewById(rootView, id);
      if (mEtClientID == null) {
        break missingId;
      }

      id = R.id.mEtIP;
      EditText mEtIP = ViewBindings.findChildViewById(rootView, id);
      if (mEtIP == null) {
        break missingId;
      }

      id = R.id.mEtName;
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mEtPWD;
      EditText mEtPWD = ViewBindings.findChildViewById(rootView, id);
      if (mEtPWD == null) {
        break missingId;
      }

      id = R.id.mEtPublic;
      EditText mEtPublic = ViewBindings.findChildViewById(rootView, id);
      if (mEtPublic == null) {
        break missingId;
      }

      id = R.id.mEtSubscribe;
      EditText mEtSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mEtSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvRelease;
      TextView mTvRelease = ViewBindings.findChildViewById(rootView, id);
      if (mTvRelease == null) {
        break missingId;
      }

      id = R.id.mTvTest;
      TextView mTvTest = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this cast throws ClassCastException, but only after
      // every child lookup has passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new NetSetBinding((ConstraintLayout) rootView, layout, lineV1, lineV2, mBtnBack,
          mBtnOK, mEtClientID, mEtIP, mEtName, mEtPWD, mEtPublic, mEtSubscribe, mTvRelease,
          mTvTest, mTvTitle);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout without a required view as a NullPointerException naming that view, rather
    // than handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
