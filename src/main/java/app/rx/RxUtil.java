package app.rx;

import kotlin.jvm.internal.Intrinsics;

public final class RxUtil {
    public static final RxUtil INSTANCE = new RxUtil();

    private RxUtil() {
    }

    private static final w4.a_2 applySchedulers(t1.a_2 observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        return observable.y(o2.a_2.b()).q(v1.a_2.a());
    }

    /**
     * Each use of the returned t1.c_2 passes its observable through applySchedulers.
     */
    public final t1.c_2 schedulerTransformer() {
        return observable -> applySchedulers(observable);
    }
}
