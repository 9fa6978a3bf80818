package app.mvp;

/**
 * Callbacks a presenter uses to report results to its screen.
 */
public interface MvpView {
	void showMessage(String str);

	void showError(String str);

	void showEmpty();

	void hideLoading();
}
