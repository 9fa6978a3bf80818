/*
 * Binds the activity_repeat layout, whose children include two EffectColorRelativeLayout views and
 * a Guideline, to final fields next to the ConstraintLayout root. The inflate overloads route
 * through bind. bind checks each of six ids in turn and throws a NullPointerException with the
 * resource name of the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;
import vi.com.locker_base.widget.effect.EffectColorRelativeLayout;

public final class ActivityRepeatBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button mBtnBack;

	/**
	 * Declared with the EffectColorRelativeLayout type, so the layout must use that class or a
	 * subclass under mIvNo; the same holds for mIvYes.
	 */
	@NonNull
	public final EffectColorRelativeLayout mIvNo;

	@NonNull
	public final EffectColorRelativeLayout mIvYes;

	@NonNull
	public final Guideline mLineH;

	@NonNull
	public final TextView mTvTime;

	@NonNull
	public final TextView textView;

	/**
	 * Called only from bind, after every lookup has succeeded.
	 */
	private ActivityRepeatBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtnBack,
			@NonNull EffectColorRelativeLayout mIvNo, @NonNull EffectColorRelativeLayout mIvYes,
			@NonNull Guideline mLineH, @NonNull TextView mTvTime, @NonNull TextView textView) {
		this.rootView = rootView;
		this.mBtnBack = mBtnBack;
		this.mIvNo = mIvNo;
		this.mIvYes = mIvYes;
		this.mLineH = mLineH;
		this.mTvTime = mTvTime;
		this.textView = textView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRepeatBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so nothing is attached and the root gets no parent-derived
		// LayoutParams.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRepeatBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// When non-null, parent only supplies LayoutParams here; adding the view to it happens
		// below.
		View root = inflater.inflate(R.layout.activity_repeat, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRepeatBinding bind(@NonNull View rootView) {
		// Looks up each required child in order and leaves the block at the first missing one.
		int id;
		missingId: {
			id = R.id.mBtnBack;
			Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
			if (mBtnBack == null) {
				break missingId;
			}

			id = R.id.mIvNo;
			// The declared type drives the cast of the generic lookup, so a view of another class
			// under this id fails with ClassCastException.
			EffectColorRelativeLayout mIvNo = ViewBindings.findChildViewById(rootView, id);
			if (mIvNo == null) {
				break missingId;
			}

			id = R.id.mIvYes;
			EffectColorRelativeLayout mIvYes = ViewBindings.findChildViewById(rootView, id);
			if (mIvYes == null) {
				break missingId;
			}

			id = R.id.mLineH;
			Guideline mLineH = ViewBindings.findChildViewById(rootView, id);
			if (mLineH == null) {
				break missingId;
			}

			id = R.id.mTvTime;
			TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
			if (mTvTime == null) {
				break missingId;
			}

			id = R.id.textView;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ConstraintLayout.
			return new ActivityRepeatBinding((ConstraintLayout) rootView, mBtnBack, mIvNo, mIvYes,
					mLineH, mTvTime, textView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// The message names only the first missing id; later ids are not checked once one lookup
		// fails.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
