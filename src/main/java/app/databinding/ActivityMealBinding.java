/*
 * Binds the ConstraintLayout root of the activity_meal layout and six of its child views into
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * mBtnBack through mTvTime in turn and either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

public final class ActivityMealBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button mBtnBack;

	@NonNull
	public final ImageView mIvLogo;

	@NonNull
	public final LinearLayout mLayoutCustomer;

	@NonNull
	public final LinearLayout mLayoutDeliver;

	@NonNull
	public final TextView mTvAvailable;

	@NonNull
	public final TextView mTvTime;

	/**
	 * Only bind calls this, and it passes views that it has already found.
	 */
	private ActivityMealBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtnBack,
			@NonNull ImageView mIvLogo, @NonNull LinearLayout mLayoutCustomer,
			@NonNull LinearLayout mLayoutDeliver, @NonNull TextView mTvAvailable,
			@NonNull TextView mTvTime) {
		this.rootView = rootView;
		this.mBtnBack = mBtnBack;
		this.mIvLogo = mIvLogo;
		this.mLayoutCustomer = mLayoutCustomer;
		this.mLayoutDeliver = mLayoutDeliver;
		this.mTvAvailable = mTvAvailable;
		this.mTvTime = mTvTime;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so nothing is attached and the root gets no parent-derived
		// LayoutParams.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the inflater returns the layout root itself; the next lines
		// attach it when asked, which needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_meal, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMealBinding bind(@NonNull View rootView) {
		// Looks up each required child in order and leaves the block at the first missing one.
		int id;
		missingId: {
			id = R.id.mBtnBack;
			// The assignment casts the generic result, so the layout must declare a Button or
			// subclass under mBtnBack.
			Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
			if (mBtnBack == null) {
				break missingId;
			}

			id = R.id.mIvLogo;
			ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
			if (mIvLogo == null) {
				break missingId;
			}

			id = R.id.mLayoutCustomer;
			LinearLayout mLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutCustomer == null) {
				break missingId;
			}

			id = R.id.mLayoutDeliver;
			LinearLayout mLayoutDeliver = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutDeliver == null) {
				break missingId;
			}

			id = R.id.mTvAvailable;
			TextView mTvAvailable = ViewBindings.findChildViewById(rootView, id);
			if (mTvAvailable == null) {
				break missingId;
			}

			id = R.id.mTvTime;
			TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
			if (mTvTime == null) {
				break missingId;
			}

			// Reached only when all six lookups succeeded; the cast requires the layout root to be
			// a ConstraintLayout.
			return new ActivityMealBinding((ConstraintLayout) rootView, mBtnBack, mIvLogo,
					mLayoutCustomer, mLayoutDeliver, mTvAvailable, mTvTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// The message is the fixed prefix followed by the resource name of the id whose lookup
		// returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
