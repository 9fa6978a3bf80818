/*
 * Adds a presenter to the binding activity: initViews builds it and attaches this activity, and
 * onDestroy detaches it before base teardown. showMessage toasts non-empty text; the other view
 * callbacks do nothing.
 */
package app.mvp;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;
import toast.MessageToaster;

public abstract class BaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements MvpView {
	public BaseActivity() {

	}
	@Override
	protected void initViews() {
		super.initViews();
		// setupPresenter must run first, because getPresenter is called right after it and must
		// not return null.
		setupPresenter();
		getPresenter().attach(this);
	}

	protected abstract Presenter getPresenter();

	@Override
	protected void onDestroy() {
		getPresenter().detach();
		super.onDestroy();
	}

	protected abstract void setupPresenter();

	@Override
	public void showMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
			MessageToaster.INSTANCE.show(this, message);
		}
	}

	@Override  // app.mvp.MvpView
	public void showError(String message) {
	}

	@Override  // app.mvp.MvpView
	public void showEmpty() {
	}

	@Override  // app.mvp.MvpView
	public void hideLoading() {
	}
}
