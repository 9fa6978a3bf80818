package app.mvp;

/**
 * attach binds a view to the presenter, and detach releases it.
 */
public interface Presenter {
	void attach(MvpView view);

	void detach();
}
