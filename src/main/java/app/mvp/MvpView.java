package app.mvp;

/**
 * Callbacks a presenter uses to report messages, errors, empty results and loading end.
 */
public interface MvpView {
	void showMessage(String message);

	void showError(String message);

	void showEmpty();

	void hideLoading();
}
