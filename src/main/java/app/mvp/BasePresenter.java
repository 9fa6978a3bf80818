/*
 * Holds the attached view and a lazily created group of Rx subscriptions. attach stores the view;
 * detach clears it and disposes the whole group, so getView returns null afterwards.
 */
package app.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
	private CompositeDisposable disposables;

	private V view;
	public BasePresenter() {
	}

	@Override  // app.mvp.Presenter
	public void attach(V view) {
		this.view = view;
	}

	@Override  // app.mvp.Presenter
	public void detach() {
		this.view = null;
		disposeAll();
	}
	protected final void addDisposable(Disposable disposable) {
		// Created on first use; null disposables are skipped below.
		if (this.disposables == null) {
			this.disposables = new CompositeDisposable();
		}
		if (disposable != null) {
			this.disposables.add(disposable);
		}
	}

	public void onProgress(int progress) {
	}

	protected final V getView() {
		return this.view;
	}
	/**
	 * A disposed CompositeDisposable also disposes anything added later, so subscriptions added
	 * after detach are cancelled at once.
	 */
	protected final void disposeAll() {
		CompositeDisposable disposableGroup = this.disposables;
		if (disposableGroup != null) {
			disposableGroup.dispose();
		}
	}
}
