package app.mvp;

import app.reactive.DisposableGroup;
import app.reactive.DisposableItem;

public abstract class BasePresenter implements Presenter{
	private DisposableGroup disposables;

	/**
	 * Null until attach and again after detach, so getView callers must check.
	 */
	private MvpView view;
	public BasePresenter() {
	}

	@Override  // app.mvp.Presenter
	public void attach(MvpView view) {
		this.view = view;
	}

	@Override  // app.mvp.Presenter
	public void detach() {
		this.view = null;
		disposeAll();
	}
	protected final void addDisposable(DisposableItem disposable) {
		// The group is created on first use; null disposables are ignored.
		if (this.disposables == null) {
			this.disposables = new DisposableGroup();
		}
		if (disposable != null) {
			DisposableGroup disposableGroup = this.disposables;
			disposableGroup.add(disposable);
		}
	}

	public void onProgress(int i) {
	}

	protected final MvpView getView() {
		return this.view;
	}
	protected final void disposeAll() {
		DisposableGroup disposableGroup = this.disposables;
		// Does nothing if nothing was ever added.
		if (disposableGroup != null) {
			disposableGroup.dispose();
		}
	}
}
