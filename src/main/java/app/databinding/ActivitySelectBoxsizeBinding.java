/*
 * Binds the activity_select_boxsize layout to thirty-three typed child fields plus its
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind looks up
 * each id in the same sequence as the constructor parameters and casts each result to the declared
 * field type. The object is built only when every lookup succeeds; the first null ends the search
 * and produces a NullPointerException with that id's resource name. The fields are final and set
 * once, so the binding holds the views that were present when bind ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;
import vi.com.locker_base.widget.effect.EffectColorButton;

public final class ActivitySelectBoxsizeBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Declared as EffectColorButton, so the view under mBtnNext must be that class or a subclass,
	 * or the cast in bind fails.
	 */
	@NonNull
	public final EffectColorButton mBtnNext;

	/**
	 * Typed as TextView, so the layout must supply a TextView or subclass under mIvBig; the same
	 * rule holds for mIvLock, mIvMid and mIvSmall.
	 */
	@NonNull
	public final TextView mIvBig;

	@NonNull
	public final TextView mIvLock;

	@NonNull
	public final ImageView mIvLogo;

	@NonNull
	public final TextView mIvMid;

	@NonNull
	public final TextView mIvSmall;

	@NonNull
	public final ImageView mIvStatusBig;

	@NonNull
	public final ImageView mIvStatusLock;

	@NonNull
	public final ImageView mIvStatusMid;

	@NonNull
	public final ImageView mIvStatusSmall;

	@NonNull
	public final RelativeLayout mLayoutBig;

	@NonNull
	public final RelativeLayout mLayoutLock;

	@NonNull
	public final RelativeLayout mLayoutMid;

	/**
	 * A ConstraintLayout nested below the root; it is found by id like the other children and is
	 * separate from the root cast at the end of bind.
	 */
	@NonNull
	public final ConstraintLayout mLayoutScan;

	@NonNull
	public final RelativeLayout mLayoutSmall;

	@NonNull
	public final LinearLayout mLayoutTime;

	@NonNull
	public final ConstraintLayout mLayoutTop;

	@NonNull
	public final TextView mTvAvailableSubtitle;

	@NonNull
	public final TextView mTvBig;

	@NonNull
	public final TextView mTvBigCount;

	@NonNull
	public final TextView mTvHotelName;

	@NonNull
	public final TextView mTvKf;

	@NonNull
	public final TextView mTvLock;

	@NonNull
	public final TextView mTvLockCount;

	@NonNull
	public final TextView mTvMid;

	@NonNull
	public final TextView mTvMidCount;

	/**
	 * Typed as ImageView, so the layout must put an ImageView or subclass under mTvScanBox.
	 */
	@NonNull
	public final ImageView mTvScanBox;

	@NonNull
	public final TextView mTvScanStore;

	@NonNull
	public final TextView mTvSmall;

	@NonNull
	public final TextView mTvSmallCount;

	@NonNull
	public final TextView mTvTime;

	@NonNull
	public final TextView mTvWechatScan;

	@NonNull
	public final TextView textView;

	/**
	 * The parameters follow the same sequence as the lookups in bind, so a new view must be added
	 * at the same position in this signature, in the assignments and in the return call.
	 */
	private ActivitySelectBoxsizeBinding(@NonNull ConstraintLayout rootView,
			@NonNull EffectColorButton mBtnNext, @NonNull TextView mIvBig, @NonNull TextView mIvLock,
			@NonNull ImageView mIvLogo, @NonNull TextView mIvMid, @NonNull TextView mIvSmall,
			@NonNull ImageView mIvStatusBig, @NonNull ImageView mIvStatusLock,
			@NonNull ImageView mIvStatusMid, @NonNull ImageView mIvStatusSmall,
			@NonNull RelativeLayout mLayoutBig, @NonNull RelativeLayout mLayoutLock,
			@NonNull RelativeLayout mLayoutMid, @NonNull ConstraintLayout mLayoutScan,
			@NonNull RelativeLayout mLayoutSmall, @NonNull LinearLayout mLayoutTime,
			@NonNull ConstraintLayout mLayoutTop, @NonNull TextView mTvAvailableSubtitle,
			@NonNull TextView mTvBig, @NonNull TextView mTvBigCount, @NonNull TextView mTvHotelName,
			@NonNull TextView mTvKf, @NonNull TextView mTvLock, @NonNull TextView mTvLockCount,
			@NonNull TextView mTvMid, @NonNull TextView mTvMidCount, @NonNull ImageView mTvScanBox,
			@NonNull TextView mTvScanStore, @NonNull TextView mTvSmall,
			@NonNull TextView mTvSmallCount, @NonNull TextView mTvTime,
			@NonNull TextView mTvWechatScan, @NonNull TextView textView) {
		this.rootView = rootView;
		this.mBtnNext = mBtnNext;
		this.mIvBig = mIvBig;
		this.mIvLock = mIvLock;
		this.mIvLogo = mIvLogo;
		this.mIvMid = mIvMid;
		this.mIvSmall = mIvSmall;
		this.mIvStatusBig = mIvStatusBig;
		this.mIvStatusLock = mIvStatusLock;
		this.mIvStatusMid = mIvStatusMid;
		this.mIvStatusSmall = mIvStatusSmall;
		this.mLayoutBig = mLayoutBig;
		this.mLayoutLock = mLayoutLock;
		this.mLayoutMid = mLayoutMid;
		this.mLayoutScan = mLayoutScan;
		this.mLayoutSmall = mLayoutSmall;
		this.mLayoutTime = mLayoutTime;
		this.mLayoutTop = mLayoutTop;
		this.mTvAvailableSubtitle = mTvAvailableSubtitle;
		this.mTvBig = mTvBig;
		this.mTvBigCount = mTvBigCount;
		this.mTvHotelName = mTvHotelName;
		this.mTvKf = mTvKf;
		this.mTvLock = mTvLock;
		this.mTvLockCount = mTvLockCount;
		this.mTvMid = mTvMid;
		this.mTvMidCount = mTvMidCount;
		this.mTvScanBox = mTvScanBox;
		this.mTvScanStore = mTvScanStore;
		this.mTvSmall = mTvSmall;
		this.mTvSmallCount = mTvSmallCount;
		this.mTvTime = mTvTime;
		this.mTvWechatScan = mTvWechatScan;
		this.textView = textView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySelectBoxsizeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached with no parent, so the root's layout_ attributes are not resolved
		// against a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySelectBoxsizeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the inflated root itself comes back; the attach step below
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_select_boxsize, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySelectBoxsizeBinding bind(@NonNull View rootView) {
		// Looks up each required child in order and leaves the block at the first missing one.
		int id;
		missingId: {
			id = R.id.mBtnNext;
			// Each lookup result is cast to its local's type, so a view of a different class under
			// this id raises ClassCastException and not the missing-view exception.
			EffectColorButton mBtnNext = ViewBindings.findChildViewById(rootView, id);
			if (mBtnNext == null) {
				break missingId;
			}

			id = R.id.mIvBig;
			TextView mIvBig = ViewBindings.findChildViewById(rootView, id);
			if (mIvBig == null) {
				break missingId;
			}

			id = R.id.mIvLock;
			TextView mIvLock = ViewBindings.findChildViewById(rootView, id);
			if (mIvLock == null) {
				break missingId;
			}

			id = R.id.mIvLogo;
			ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
			if (mIvLogo == null) {
				break missingId;
			}

			id = R.id.mIvMid;
			TextView mIvMid = ViewBindings.findChildViewById(rootView, id);
			if (mIvMid == null) {
				break missingId;
			}

			id = R.id.mIvSmall;
			TextView mIvSmall = ViewBindings.findChildViewById(rootView, id);
			if (mIvSmall == null) {
				break missingId;
			}

			id = R.id.mIvStatusBig;
			// The four status ImageViews are looked up one after another, and whichever is absent
			// first is the one reported.
			ImageView mIvStatusBig = ViewBindings.findChildViewById(rootView, id);
			if (mIvStatusBig == null) {
				break missingId;
			}

			id = R.id.mIvStatusLock;
			ImageView mIvStatusLock = ViewBindings.findChildViewById(rootView, id);
			if (mIvStatusLock == null) {
				break missingId;
			}

			id = R.id.mIvStatusMid;
			ImageView mIvStatusMid = ViewBindings.findChildViewById(rootView, id);
			if (mIvStatusMid == null) {
				break missingId;
			}

			id = R.id.mIvStatusSmall;
			ImageView mIvStatusSmall = ViewBindings.findChildViewById(rootView, id);
			if (mIvStatusSmall == null) {
				break missingId;
			}

			id = R.id.mLayoutBig;
			RelativeLayout mLayoutBig = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutBig == null) {
				break missingId;
			}

			id = R.id.mLayoutLock;
			RelativeLayout mLayoutLock = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutLock == null) {
				break missingId;
			}

			id = R.id.mLayoutMid;
			RelativeLayout mLayoutMid = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutMid == null) {
				break missingId;
			}

			id = R.id.mLayoutScan;
			// Fetched as a ConstraintLayout, so this nested container must be declared with that
			// class in the layout.
			ConstraintLayout mLayoutScan = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutScan == null) {
				break missingId;
			}

			id = R.id.mLayoutSmall;
			RelativeLayout mLayoutSmall = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutSmall == null) {
				break missingId;
			}

			id = R.id.mLayoutTime;
			LinearLayout mLayoutTime = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutTime == null) {
				break missingId;
			}

			id = R.id.mLayoutTop;
			ConstraintLayout mLayoutTop = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutTop == null) {
				break missingId;
			}

			id = R.id.mTvAvailableSubtitle;
			TextView mTvAvailableSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (mTvAvailableSubtitle == null) {
				break missingId;
			}

			id = R.id.mTvBig;
			TextView mTvBig = ViewBindings.findChildViewById(rootView, id);
			if (mTvBig == null) {
				break missingId;
			}

			id = R.id.mTvBigCount;
			// Each count TextView is required just like its label view, so a layout that lacks one
			// fails bind as a whole.
			TextView mTvBigCount = ViewBindings.findChildViewById(rootView, id);
			if (mTvBigCount == null) {
				break missingId;
			}

			id = R.id.mTvHotelName;
			TextView mTvHotelName = ViewBindings.findChildViewById(rootView, id);
			if (mTvHotelName == null) {
				break missingId;
			}

			id = R.id.mTvKf;
			TextView mTvKf = ViewBindings.findChildViewById(rootView, id);
			if (mTvKf == null) {
				break missingId;
			}

			id = R.id.mTvLock;
			TextView mTvLock = ViewBindings.findChildViewById(rootView, id);
			if (mTvLock == null) {
				break missingId;
			}

			id = R.id.mTvLockCount;
			TextView mTvLockCount = ViewBindings.findChildViewById(rootView, id);
			if (mTvLockCount == null) {
				break missingId;
			}

			id = R.id.mTvMid;
			TextView mTvMid = ViewBindings.findChildViewById(rootView, id);
			if (mTvMid == null) {
				break missingId;
			}

			id = R.id.mTvMidCount;
			TextView mTvMidCount = ViewBindings.findChildViewById(rootView, id);
			if (mTvMidCount == null) {
				break missingId;
			}

			id = R.id.mTvScanBox;
			// Assigned to an ImageView local, matching the field's type; any other view class here
			// stops bind with a cast failure.
			ImageView mTvScanBox = ViewBindings.findChildViewById(rootView, id);
			if (mTvScanBox == null) {
				break missingId;
			}

			id = R.id.mTvScanStore;
			TextView mTvScanStore = ViewBindings.findChildViewById(rootView, id);
			if (mTvScanStore == null) {
				break missingId;
			}

			id = R.id.mTvSmall;
			TextView mTvSmall = ViewBindings.findChildViewById(rootView, id);
			if (mTvSmall == null) {
				break missingId;
			}

			id = R.id.mTvSmallCount;
			TextView mTvSmallCount = ViewBindings.findChildViewById(rootView, id);
			if (mTvSmallCount == null) {
				break missingId;
			}

			id = R.id.mTvTime;
			TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
			if (mTvTime == null) {
				break missingId;
			}

			id = R.id.mTvWechatScan;
			// A missing mTvWechatScan is reported with this id even if textView after it is also
			// absent, because the search stops here.
			TextView mTvWechatScan = ViewBindings.findChildViewById(rootView, id);
			if (mTvWechatScan == null) {
				break missingId;
			}

			id = R.id.textView;
			// This is the last lookup; once it passes, every one of the thirty-three ids has
			// resolved to a non-null view.
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			// The cast requires the root element of activity_select_boxsize to be a
			// ConstraintLayout, and the arguments go in constructor order.
			return new ActivitySelectBoxsizeBinding((ConstraintLayout) rootView, mBtnNext, mIvBig,
					mIvLock, mIvLogo, mIvMid, mIvSmall, mIvStatusBig, mIvStatusLock, mIvStatusMid,
					mIvStatusSmall, mLayoutBig, mLayoutLock, mLayoutMid, mLayoutScan, mLayoutSmall,
					mLayoutTime, mLayoutTop, mTvAvailableSubtitle, mTvBig, mTvBigCount, mTvHotelName,
					mTvKf, mTvLock, mTvLockCount, mTvMid, mTvMidCount, mTvScanBox, mTvScanStore,
					mTvSmall, mTvSmallCount, mTvTime, mTvWechatScan, textView);
		}
		// getResourceName turns the failing int id into its package:type/entry name for the
		// message. The label and this local may share the name missingId because Java keeps labels
		// in their own namespace.
		String missingId = rootView.getResources().getResourceName(id);
		// bind fails as a whole when any one view is missing and never returns a partly filled
		// instance.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
