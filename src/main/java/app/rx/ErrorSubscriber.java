/*
 * Base RxJava observer that reports any stream error to an optional view. It shows the stored
 * error message, or a fixed fallback text when that message is null or empty. It then sets the
 * view to its empty state unless dismissOnError is false. Subclasses supply onNext, and completion
 * does nothing.
 */
package app.rx;

import android.text.TextUtils;
import app.mvp.MvpView;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorSubscriber<T> extends DisposableObserver<T> {
    private String errorMessage;
    private boolean dismissOnError = true;
    private MvpView view;

    protected ErrorSubscriber(MvpView mvpView) {
        this.view = mvpView;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // With no view, the error is dropped silently.
        if (this.view != null) {
            String message = this.errorMessage;
            if (message == null || TextUtils.isEmpty(message)) {
                MvpView mvpView = this.view;
                Intrinsics.checkNotNull(mvpView);
                mvpView.showMessage("未知错误");
            } else {
                MvpView mvpView = this.view;
                Intrinsics.checkNotNull(mvpView);
                mvpView.showMessage(this.errorMessage);
            }
            if (this.dismissOnError) {
                MvpView mvpView = this.view;
                Intrinsics.checkNotNull(mvpView);
                mvpView.showEmpty();
            }
        }
    }
}
