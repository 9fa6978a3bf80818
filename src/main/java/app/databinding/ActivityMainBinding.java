/*
 * Binds the views of the activity_main layout to typed fields so callers can reach them without
 * their own findViewById calls. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves fifteen child ids one after another and casts each one to its field's declared type. It
 * builds the instance only when all fifteen are found; otherwise it throws a NullPointerException
 * naming the first id that was missing. The resulting object holds the root ConstraintLayout and
 * the child references in final fields and does no further work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vi.com.locker.R;

public final class ActivityMainBinding implements ViewBinding {
	/**
	 * Root of the inflated layout, exposed through getRoot; it is set once in the constructor.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Guideline mCardTopLine;

	@NonNull
	public final ImageView mIvLogo;

	@NonNull
	public final ImageView mIvSignal;

	@NonNull
	public final LinearLayout mLayoutNotice;

	@NonNull
	public final ConstraintLayout mLayoutTop;

	@NonNull
	public final TextView mTvDownload;

	@NonNull
	public final TextView mTvHomeHint;

	@NonNull
	public final TextView mTvHotelName;

	@NonNull
	public final TextView mTvKf;

	@NonNull
	public final TextView mTvSignal;

	@NonNull
	public final TextView mTvTime;

	@NonNull
	public final TextView mTvTitle;

	@NonNull
	public final ImageView tvCun;

	@NonNull
	public final ImageView tvQu;

	@NonNull
	public final TextView tvVersion;

	/**
	 * Private, so instances come only from bind; every argument is a view that bind has already
	 * found and cast.
	 */
	private ActivityMainBinding(@NonNull ConstraintLayout rootView,
			@NonNull Guideline mCardTopLine, @NonNull ImageView mIvLogo,
			@NonNull ImageView mIvSignal, @NonNull LinearLayout mLayoutNotice,
			@NonNull ConstraintLayout mLayoutTop, @NonNull TextView mTvDownload,
			@NonNull TextView mTvHomeHint, @NonNull TextView mTvHotelName, @NonNull TextView mTvKf,
			@NonNull TextView mTvSignal, @NonNull TextView mTvTime, @NonNull TextView mTvTitle,
			@NonNull ImageView tvCun, @NonNull ImageView tvQu, @NonNull TextView tvVersion) {
		this.rootView = rootView;
		this.mCardTopLine = mCardTopLine;
		this.mIvLogo = mIvLogo;
		this.mIvSignal = mIvSignal;
		this.mLayoutNotice = mLayoutNotice;
		this.mLayoutTop = mLayoutTop;
		this.mTvDownload = mTvDownload;
		this.mTvHomeHint = mTvHomeHint;
		this.mTvHotelName = mTvHotelName;
		this.mTvKf = mTvKf;
		this.mTvSignal = mTvSignal;
		this.mTvTime = mTvTime;
		this.mTvTitle = mTvTitle;
		this.tvCun = tvCun;
		this.tvQu = tvQu;
		this.tvVersion = tvVersion;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed so the inflater can build matching LayoutParams, but attachToRoot
		// is false so the call returns the inflated view itself and not the parent.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			// When attachToParent is true the parent must be non-null, since addView is called on
			// it directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		// Looks up each required child in order and leaves the block at the first missing one.
		int id;
		missingId: {
			id = R.id.mCardTopLine;
			// The generic result is cast to the local's declared type, so a view of another class
			// under this id throws ClassCastException instead of reaching the break.
			Guideline mCardTopLine = ViewBindings.findChildViewById(rootView, id);
			if (mCardTopLine == null) {
				// id still holds the value that failed, and the code after the block turns it into
				// the error message.
				break missingId;
			}

			id = R.id.mIvLogo;
			ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
			if (mIvLogo == null) {
				break missingId;
			}

			id = R.id.mIvSignal;
			ImageView mIvSignal = ViewBindings.findChildViewById(rootView, id);
			if (mIvSignal == null) {
				break missingId;
			}

			id = R.id.mLayoutNotice;
			LinearLayout mLayoutNotice = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutNotice == null) {
				break missingId;
			}

			id = R.id.mLayoutTop;
			ConstraintLayout mLayoutTop = ViewBindings.findChildViewById(rootView, id);
			if (mLayoutTop == null) {
				break missingId;
			}

			id = R.id.mTvDownload;
			TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
			if (mTvDownload == null) {
				break missingId;
			}

			id = R.id.mTvHomeHint;
			TextView mTvHomeHint = ViewBindings.findChildViewById(rootView, id);
			if (mTvHomeHint == null) {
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

			id = R.id.mTvSignal;
			TextView mTvSignal = ViewBindings.findChildViewById(rootView, id);
			if (mTvSignal == null) {
				break missingId;
			}

			id = R.id.mTvTime;
			TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
			if (mTvTime == null) {
				break missingId;
			}

			id = R.id.mTvTitle;
			TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
			if (mTvTitle == null) {
				break missingId;
			}

			id = R.id.tv_cun;
			ImageView tvCun = ViewBindings.findChildViewById(rootView, id);
			if (tvCun == null) {
				break missingId;
			}

			id = R.id.tv_qu;
			ImageView tvQu = ViewBindings.findChildViewById(rootView, id);
			if (tvQu == null) {
				break missingId;
			}

			id = R.id.tv_version;
			TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
			if (tvVersion == null) {
				break missingId;
			}

			// Reached only when all fifteen lookups gave non-null views; the cast requires the
			// layout's root element to be a ConstraintLayout.
			return new ActivityMainBinding((ConstraintLayout) rootView, mCardTopLine, mIvLogo,
					mIvSignal, mLayoutNotice, mLayoutTop, mTvDownload, mTvHomeHint, mTvHotelName,
					mTvKf, mTvSignal, mTvTime, mTvTitle, tvCun, tvQu, tvVersion);
		}
		// getResourceName gives the package:type/entry name of the failing id. The label and this
		// String can share the name missingId because Java keeps labels apart from variables.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
