/*
 * Binds the activity_read_card layout. bind finds seven child views, including a Guideline and a
 * plain View, and wraps them together with the ConstraintLayout root. inflate creates the layout
 * and passes its root to bind. A missing child ends in a NullPointerException that carries that
 * id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

public final class ActivityReadCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button mBtnBack;

	@NonNull
	public final ImageView mIvCard;

	@NonNull
	public final TextView mTvTime;

	@NonNull
	public final ImageView ivBg;

	@NonNull
	public final Guideline guideV;

	@NonNull
	public final TextView textView;

	/**
	 * Typed only as View, so a view of any class under view_bg satisfies the lookup.
	 */
	@NonNull
	public final View viewBg;

	/**
	 * The parameter order differs from the lookup order in bind, so a new view must go at matching
	 * positions in this signature and in the return call.
	 */
	private ActivityReadCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtnBack,
			@NonNull ImageView mIvCard, @NonNull TextView mTvTime, @NonNull ImageView ivBg, @NonNull Guideline guideV,
			@NonNull TextView textView, @NonNull View viewBg) {
		this.rootView = rootView;
		this.mBtnBack = mBtnBack;
		this.mIvCard = mIvCard;
		this.mTvTime = mTvTime;
		this.ivBg = ivBg;
		this.guideV = guideV;
		this.textView = textView;
		this.viewBg = viewBg;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityReadCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityReadCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated detached; when attachToParent is true the root is added to parent,
		// which must then be non-null.
		View root = inflater.inflate(R.layout.activity_read_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityReadCardBinding bind(@NonNull View rootView) {
		// Looks up each required child in order and leaves the block at the first missing one.
		int id;
		missingId: {
			// Lookups run in this sequence, starting with guide_v, which is not the constructor
			// order, so the id reported as missing follows this sequence.
			id = R.id.guide_v;
			Guideline guideV = ViewBindings.findChildViewById(rootView, id);
			if (guideV == null) {
				break missingId;
			}

			id = R.id.iv_bg;
			ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.mBtnBack;
			Button mBtnBack = ViewBindings.findChildViewById(rootView, id);
			if (mBtnBack == null) {
				break missingId;
			}

			id = R.id.mIvCard;
			ImageView mIvCard = ViewBindings.findChildViewById(rootView, id);
			if (mIvCard == null) {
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

			id = R.id.view_bg;
			View viewBg = ViewBindings.findChildViewById(rootView, id);
			if (viewBg == null) {
				break missingId;
			}

			// The arguments are rearranged here to fit the constructor's order; the cast requires
			// a ConstraintLayout root.
			return new ActivityReadCardBinding((ConstraintLayout) rootView, mBtnBack, mIvCard,
					mTvTime, ivBg, guideV, textView, viewBg);
		}
		// id is the last value assigned inside the block, so it names the view whose lookup
		// returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
