/*
 * Binds the activity_priceset layout, whose 38 ID-bearing child views include guidelines, buttons,
 * edit fields, nested layouts, radio groups, radio buttons and labels. Each inflate overload
 * inflates the layout and passes the root to bind. bind looks up each ID in a fixed order, stops
 * at the first one it cannot find and throws, and otherwise wraps the root and the found views in
 * a new binding. Field names are the resource IDs in camel case, so guideline_v becomes
 * guidelineV. Fields are final and set once, so a binding reflects the view tree as it was when
 * bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker_set.R;

public final class PriceSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is not one of the 38 fields
   * filled by ID lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from resource ID guideline_v; the underscore is dropped and the next letter upper-cased in
   * the field name.
   */
  @NonNull
  public final Guideline guidelineV;

  /**
   * Set from resource ID guideline_v1; it is a separate guideline from guidelineV.
   */
  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Button mBtnBack;

  @NonNull
  public final Button mBtnOK;

  /**
   * Like the other EditText fields here, this holds the widget only; reading or parsing its text
   * is left to the caller.
   */
  @NonNull
  public final EditText mEtBeginMoney;

  @NonNull
  public final EditText mEtBeginTime;

  @NonNull
  public final EditText mEtBigMaxPrice;

  @NonNull
  public final EditText mEtBigPrice;

  @NonNull
  public final EditText mEtLockMaxPrice;

  @NonNull
  public final EditText mEtLockPrice;

  @NonNull
  public final EditText mEtMidMaxPrice;

  @NonNull
  public final EditText mEtMidPrice;

  @NonNull
  public final EditText mEtSmallMaxPrice;

  @NonNull
  public final EditText mEtSmallPrice;

  /**
   * A nested ConstraintLayout inside the root, found by ID, unlike the root itself, which is only
   * cast.
   */
  @NonNull
  public final ConstraintLayout mLayoutBegin;

  /**
   * A second nested ConstraintLayout, also looked up by ID rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout mLayoutPrice;

  /**
   * The only LinearLayout in this binding.
   */
  @NonNull
  public final LinearLayout mLayoutTimeType;

  /**
   * Both radio groups are bound only as views; any choice between their buttons is handled by the
   * caller.
   */
  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final RadioGroup mRadioGroupWay;

  /**
   * Each radio button is looked up from the root on its own, not through its group, so a caller
   * can use them without querying a RadioGroup.
   */
  @NonNull
  public final RadioButton mRbDay;

  @NonNull
  public final RadioButton mRbFree;

  @NonNull
  public final RadioButton mRbHour;

  @NonNull
  public final RadioButton mRbWayFront;

  /**
   * mRbWayFront and mRbWayQr are found the same way, and bind gives neither any link to
   * mRadioGroupWay.
   */
  @NonNull
  public final RadioButton mRbWayQr;

  @NonNull
  public final TextView mTvBigMaxPrice;

  @NonNull
  public final TextView mTvBigPrice;

  @NonNull
  public final TextView mTvLockMaxPrice;

  @NonNull
  public final TextView mTvLockPrice;

  @NonNull
  public final TextView mTvMidMaxPrice;

  @NonNull
  public final TextView mTvMidPrice;

  /**
   * mTvMoney and mTvMoneyTitle are separate TextViews, each found by its own ID.
   */
  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvMoneyTitle;

  @NonNull
  public final TextView mTvSmallMaxPrice;

  @NonNull
  public final TextView mTvSmallPrice;

  @NonNull
  public final TextView mTvStart;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so bind is the only way in; the arguments follow the order of the field declarations.
   */
  private PriceSetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineV,
      @NonNull Guideline guidelineV1, @NonNull Guideline lineCenter, @NonNull Button mBtnBack,
      @NonNull Button mBtnOK, @NonNull EditText mEtBeginMoney, @NonNull EditText mEtBeginTime,
      @NonNull EditText mEtBigMaxPrice, @NonNull EditText mEtBigPrice,
      @NonNull EditText mEtLockMaxPrice, @NonNull EditText mEtLockPrice,
      @NonNull EditText mEtMidMaxPrice, @NonNull EditText mEtMidPrice,
      @NonNull EditText mEtSmallMaxPrice, @NonNull EditText mEtSmallPrice,
      @NonNull ConstraintLayout mLayoutBegin, @NonNull ConstraintLayout mLayoutPrice,
      @NonNull LinearLayout mLayoutTimeType, @NonNull RadioGroup mRadioGroup,
      @NonNull RadioGroup mRadioGroupWay, @NonNull RadioButton mRbDay, @NonNull RadioButton mRbFree,
      @NonNull RadioButton mRbHour, @NonNull RadioButton mRbWayFront,
      @NonNull RadioButton mRbWayQr, @NonNull TextView mTvBigMaxPrice,
      @NonNull TextView mTvBigPrice, @NonNull TextView mTvLockMaxPrice,
      @NonNull TextView mTvLockPrice, @NonNull TextView mTvMidMaxPrice,
      @NonNull TextView mTvMidPrice, @NonNull TextView mTvMoney, @NonNull TextView mTvMoneyTitle,
      @NonNull TextView mTvSmallMaxPrice, @NonNull TextView mTvSmallPrice,
      @NonNull TextView mTvStart, @NonNull TextView mTvTime, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.guidelineV = guidelineV;
    this.guidelineV1 = guidelineV1;
    this.lineCenter = lineCenter;
    this.mBtnBack = mBtnBack;
    this.mBtnOK = mBtnOK;
    this.mEtBeginMoney = mEtBeginMoney;
    this.mEtBeginTime = mEtBeginTime;
    this.mEtBigMaxPrice = mEtBigMaxPrice;
    this.mEtBigPrice = mEtBigPrice;
    this.mEtLockMaxPrice = mEtLockMaxPrice;
    this.mEtLockPrice = mEtLockPrice;
    this.mEtMidMaxPrice = mEtMidMaxPrice;
    this.mEtMidPrice = mEtMidPrice;
    this.mEtSmallMaxPrice = mEtSmallMaxPrice;
    this.mEtSmallPrice = mEtSmallPrice;
    this.mLayoutBegin = mLayoutBegin;
    this.mLayoutPrice = mLayoutPrice;
    this.mLayoutTimeType = mLayoutTimeType;
    this.mRadioGroup = mRadioGroup;
    this.mRadioGroupWay = mRadioGroupWay;
    this.mRbDay = mRbDay;
    this.mRbFree = mRbFree;
    this.mRbHour = mRbHour;
    this.mRbWayFront = mRbWayFront;
    this.mRbWayQr = mRbWayQr;
    this.mTvBigMaxPrice = mTvBigMaxPrice;
    this.mTvBigPrice = mTvBigPrice;
    this.mTvLockMaxPrice = mTvLockMaxPrice;
    this.mTvLockPrice = mTvLockPrice;
    this.mTvMidMaxPrice = mTvMidMaxPrice;
    this.mTvMidPrice = mTvMidPrice;
    this.mTvMoney = mTvMoney;
    this.mTvMoneyTitle = mTvMoneyTitle;
    this.mTvSmallMaxPrice = mTvSmallMaxPrice;
    this.mTvSmallPrice = mTvSmallPrice;
    this.mTvStart = mTvStart;
    this.mTvTime = mTvTime;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static PriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is left detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params even when it is not attached; with parent null the
    // root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.activity_priceset, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    // Routes the fresh root through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static PriceSetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Every lookup sits inside this labeled block; a break skips the return and leaves id set to
    // the ID that failed.
    missingId: {
      // Lookups run in field-name order, so when several views are absent only the first is named:
      // if both mRbDay and mTvTitle are absent, mRbDay is reported, since it comes first.
      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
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

      id = R.id.mEtBeginMoney;
      EditText mEtBeginMoney = ViewBindings.findChildViewById(rootView, id);
      if (mEtBeginMoney == null) {
        break missingId;
      }

      id = R.id.mEtBeginTime;
      EditText mEtBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (mEtBeginTime == null) {
        break missingId;
      }

      id = R.id.mEtBigMaxPrice;
      EditText mEtBigMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtBigMaxPrice == null) {
        break missingId;
      }

      id = R.id.mEtBigPrice;
      EditText mEtBigPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtBigPrice == null) {
        break missingId;
      }

      id = R.id.mEtLockMaxPrice;
      EditText mEtLockMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtLockMaxPrice == null) {
        break missingId;
      }

      id = R.id.mEtLockPrice;
      EditText mEtLockPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtLockPrice == null) {
        break missingId;
      }

      id = R.id.mEtMidMaxPrice;
      EditText mEtMidMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtMidMaxPrice == null) {
        break missingId;
      }

      id = R.id.mEtMidPrice;
      EditText mEtMidPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtMidPrice == null) {
        break missingId;
      }

      id = R.id.mEtSmallMaxPrice;
      EditText mEtSmallMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtSmallMaxPrice == null) {
        break missingId;
      }

      id = R.id.mEtSmallPrice;
      EditText mEtSmallPrice = ViewBindings.findChildViewById(rootView, id);
      if (mEtSmallPrice == null) {
        break missingId;
      }

      // A nested ConstraintLayout is matched by ID like any other view, so a nested layout without
      // this ID fails here.
      id = R.id.mLayoutBegin;
      ConstraintLayout mLayoutBegin = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBegin == null) {
        break missingId;
      }

      id = R.id.mLayoutPrice;
      ConstraintLayout mLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPrice == null) {
        break missingId;
      }

      id = R.id.mLayoutTimeType;
      LinearLayout mLayoutTimeType = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTimeType == null) {
        break missingId;
      }

      // The group and its buttons are looked up on their own, so an absent button is reported even
      // when its group is found.
      id = R.id.mRadioGroup;
      RadioGroup mRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mRadioGroup == null) {
        break missingId;
      }

      id = R.id.mRadioGroupWay;
      RadioGroup mRadioGroupWay = ViewBindings.findChildViewById(rootView, id);
      if (mRadioGroupWay == null) {
        break missingId;
      }

      // The type is fixed by the local variable; a view with this ID that is not a RadioButton
      // would throw ClassCastException rather than break.
      id = R.id.mRbDay;
      RadioButton mRbDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbDay == null) {
        break missingId;
      }

      id = R.id.mRbFree;
      RadioButton mRbFree = ViewBindings.findChildViewById(rootView, id);
      if (mRbFree == null) {
        break missingId;
      }

      id = R.id.mRbHour;
      RadioButton mRbHour = ViewBindings.findChildViewById(rootView, id);
      if (mRbHour == null) {
        break missingId;
      }

      id = R.id.mRbWayFront;
      RadioButton mRbWayFront = ViewBindings.findChildViewById(rootView, id);
      if (mRbWayFront == null) {
        break missingId;
      }

      id = R.id.mRbWayQr;
      RadioButton mRbWayQr = ViewBindings.findChildViewById(rootView, id);
      if (mRbWayQr == null) {
        break missingId;
      }

      // From here to the end the lookups are TextView labels, still checked one at a time in
      // order.
      id = R.id.mTvBigMaxPrice;
      TextView mTvBigMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvBigMaxPrice == null) {
        break missingId;
      }

      id = R.id.mTvBigPrice;
      TextView mTvBigPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvBigPrice == null) {
        break missingId;
      }

      id = R.id.mTvLockMaxPrice;
      TextView mTvLockMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLockMaxPrice == null) {
        break missingId;
      }

      id = R.id.mTvLockPrice;
      TextView mTvLockPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvLockPrice == null) {
        break missingId;
      }

      id = R.id.mTvMidMaxPrice;
      TextView mTvMidMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvMidMaxPrice == null) {
        break missingId;
      }

      id = R.id.mTvMidPrice;
      TextView mTvMidPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvMidPrice == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView mTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoney == null) {
        break missingId;
      }

      id = R.id.mTvMoneyTitle;
      TextView mTvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.mTvSmallMaxPrice;
      TextView mTvSmallMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvSmallMaxPrice == null) {
        break missingId;
      }

      id = R.id.mTvSmallPrice;
      TextView mTvSmallPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvSmallPrice == null) {
        break missingId;
      }

      id = R.id.mTvStart;
      TextView mTvStart = ViewBindings.findChildViewById(rootView, id);
      if (mTvStart == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      // Last lookup; reaching the line after its check means all 38 child views were found.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup has passed, so a wrong root type shows
      // as ClassCastException rather than as a missing view.
      return new PriceSetBinding((ConstraintLayout) rootView, guidelineV, guidelineV1, lineCenter,
          mBtnBack, mBtnOK, mEtBeginMoney, mEtBeginTime, mEtBigMaxPrice, mEtBigPrice,
          mEtLockMaxPrice, mEtLockPrice, mEtMidMaxPrice, mEtMidPrice, mEtSmallMaxPrice,
          mEtSmallPrice, mLayoutBegin, mLayoutPrice, mLayoutTimeType, mRadioGroup, mRadioGroupWay,
          mRbDay, mRbFree, mRbHour, mRbWayFront, mRbWayQr, mTvBigMaxPrice, mTvBigPrice,
          mTvLockMaxPrice, mTvLockPrice, mTvMidMaxPrice, mTvMidPrice, mTvMoney, mTvMoneyTitle,
          mTvSmallMaxPrice, mTvSmallPrice, mTvStart, mTvTime, mTvTitle);
    }
    // getResourceName gives the full resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one required view makes bind throw, so it never returns a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
