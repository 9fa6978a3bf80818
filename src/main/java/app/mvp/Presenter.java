package app.mvp;

/**
 * Links a presenter to its view: attach binds it, detach releases it.
 */
public interface Presenter<V extends MvpView> {
	void attach(V view);

	void detach();
}
