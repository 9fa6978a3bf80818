/*
 * Base dialog fragment that shows its window either centered at a fraction of the screen width or
 * as a full-width bottom sheet, with cancel rules fixed at construction. onCreateDialog makes a
 * titleless themed dialog and sets outside-touch cancel; onViewCreated sets back cancel, then
 * calls initViews and initListeners; onActivityCreated clears the decor padding and sizes and
 * places the window.
 */
package app.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import app.rx.DeviceUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialogFragment extends DialogFragment {
	private final boolean cancelable;
	private final boolean cancelableOnTouchOutside;
	private Context context;
	private View contentView;

	private final DialogPosition dialogPosition;

	/**
	 * Used only for CENTER dialogs; BOTTOM dialogs always span the full width.
	 */
	private final float widthRatio;

	public enum DialogPosition {
		CENTER,
		BOTTOM;
	}

	public BaseDialogFragment(DialogPosition dialogPosition, boolean cancelableOnTouchOutside, boolean cancelable, float widthRatio) {
		this.dialogPosition = dialogPosition;
		this.cancelableOnTouchOutside = cancelableOnTouchOutside;
		this.cancelable = cancelable;
		this.widthRatio = widthRatio;
	}

	/** Cancelable and half the screen wide, as when the last two arguments are left out. */
	public BaseDialogFragment(DialogPosition dialogPosition, boolean outSideCancel) {
		this(dialogPosition, outSideCancel, true, 0.5f);
	}

	public BaseDialogFragment(DialogPosition dialogPosition, boolean outSideCancel, boolean isBackCancel) {
		this(dialogPosition, outSideCancel, isBackCancel, 0.5f);
	}

	protected abstract int getThemeResId();

	// Bit 4 of mask makes the dialog cancelable, bit 8 sets the width ratio to 0.5
	public BaseDialogFragment(DialogPosition dialogPosition, boolean outSideCancel, boolean isBackCancel, float widthRatio, int mask, DefaultConstructorMarker constructorMarker) {
		// For example, mask 12 gives a cancelable dialog at ratio 0.5 whatever isBackCancel and
		// widthRatio were passed; mask 0 keeps both as given.
		this(dialogPosition, outSideCancel, (mask & 4) != 0 || isBackCancel, (mask & 8) != 0 ? 0.5f : widthRatio);
	}

	protected final View getContentView() {
		return this.contentView;
	}

	protected final void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		View decorView;
		Window window = getDialog().getWindow();
		if (!(window == null || (decorView = window.getDecorView()) == null)) {
			// Clears the decor view's padding so the content reaches the window's edges.
			decorView.setPadding(0, 0, 0, 0);
		}
		WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
		switch (this.dialogPosition) {
			case CENTER: {
				int screenWidth = DeviceUtils.INSTANCE.getScreenWidth(requireContext());
				if (attributes != null) {
					// The int cast truncates, so on a 1080-pixel-wide screen a ratio of 0.75 gives
					// 810 and 0.333 gives 359.
					attributes.width = (int) (((float) screenWidth) * this.widthRatio);
				}
				if (attributes != null) {
					attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
				}
				if (attributes != null) {
					attributes.gravity = Gravity.CENTER;
				}
				break;
			}
			case BOTTOM:
				if (attributes != null) {
					// A full-width sheet at the bottom.
					attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
				}
				if (attributes != null) {
					attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
				}
				if (attributes != null) {
					attributes.gravity = Gravity.BOTTOM;
				}
				break;
			default:
				break;
		}
		if (window != null) {
			// setAttributes applies the changed params to the window; without a window nothing is
			// sized or placed.
			window.setAttributes(attributes);
		}
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(requireActivity(), getThemeResId());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
		return dialog;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Back-press cancel is set here, while outside-touch cancel was set in onCreateDialog;
		// both come from the constructor values.
		setCancelable(this.cancelable);
		initViews();
		initListeners();
	}

	protected abstract void initViews();

	protected abstract void initListeners();

	protected final void setContentView(View view) {
		this.contentView = view;
	}
}
