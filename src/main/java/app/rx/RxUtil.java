/*
 * Shares one thread setup for Observable chains; schedulerTransformer wraps applySchedulers for
 * use with compose.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class RxUtil {
    public static final RxUtil INSTANCE = new RxUtil();

    private RxUtil() {
    }

    private static final <T> ObservableSource<T> applySchedulers(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        // Subscription and upstream work run on the io pool. Everything after observeOn, including
        // the subscriber's callbacks, runs on the Android main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each use of the returned transformer passes its observable through applySchedulers.
     */
    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        return observable -> applySchedulers(observable);
    }
}
