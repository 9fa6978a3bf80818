/*
 * Holds typed references to the views of the activity_out_set layout: two guidelines, two buttons,
 * four edit fields and a title. Both inflate overloads inflate the layout and then hand the root
 * to bind, which checks each required ID in a fixed order. bind either returns a binding with
 * every field set or throws, naming the first ID it could not find. Unlike NetSetBinding, no
 * public field holds the root; only getRoot exposes it.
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

public final class OutSetBinding implements ViewBinding {
  /**
   * Only way to reach the root layout is getRoot; no public field holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline lineV1;

  @NonNull
  public final Guideline lineV2;

  @NonNull
  public final Button mBtnBack;

  @NonNull
  public final Button mBtnOK;

  @NonNull
  public final EditText mEtCardBtl;

  @NonNull
  public final EditText mEtCardCk;

  @NonNull
  public final EditText mEtLockerBtl;

  @NonNull
  public final EditText mEtLockerCk;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so bind is the only way in; it passes only references it has already null-checked.
   */
  private OutSetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline lineV1,
      @NonNull Guideline lineV2, @NonNull Button mBtnBack, @NonNull Button mBtnOK,
      @NonNull EditText mEtCardBtl, @NonNull EditText mEtCardCk, @NonNull EditText mEtLockerBtl,
      @NonNull EditText mEtLockerCk, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.mBtnBack = mBtnBack;
    this.mBtnOK = mBtnOK;
    this.mEtCardBtl = mEtCardBtl;
    this.mEtCardCk = mEtCardCk;
    this.mEtLockerBtl = mEtLockerBtl;
    this.mEtLockerCk = mEtLockerCk;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is left detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false argument keeps the inflater from
    // attaching the root.
    View root = inflater.inflate(R.layout.activity_out_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutSetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Any break leaves this block with id set to the lookup that failed.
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

      id = R.id.mEtCardBtl;
      EditText mEtCardBtl = ViewBindings.findChildViewById(rootView, id);
      if (mEtCardBtl == null) {
        break missingId;
      }

      // The resource is named mEtCardCK while the field is mEtCardCk; a rename on either side must
      // keep this line pointing at the right ID.
      id = R.id.mEtCardCK;
      EditText mEtCardCk = ViewBindings.findChildViewById(rootView, id);
      if (mEtCardCk == null) {
        break missingId;
      }

      id = R.id.mEtLockerBtl;
      EditText mEtLockerBtl = ViewBindings.findChildViewById(rootView, id);
      if (mEtLockerBtl == null) {
        break missingId;
      }

      // Same case difference as above: resource mEtLockerCK, field mEtLockerCk.
      id = R.id.mEtLockerCK;
      EditText mEtLockerCk = ViewBindings.findChildViewById(rootView, id);
      if (mEtLockerCk == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so an absent child is reported before a
      // wrong root type would show as ClassCastException.
      return new OutSetBinding((ConstraintLayout) rootView, lineV1, lineV2, mBtnBack, mBtnOK,
          mEtCardBtl, mEtCardCk, mEtLockerBtl, mEtLockerCk, mTvTitle);
    }
    // id is the last value assigned before the break, so the name is that of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an incomplete layout as NullPointerException, with the resource name added to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
