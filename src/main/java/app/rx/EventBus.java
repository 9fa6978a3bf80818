/*
 * Process-wide publish/subscribe bus on a single serialized PublishSubject. post pushes any
 * non-null object to it, and observe returns a stream filtered by class.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private static final Subject<Object> bus;

    static {
        // toSerialized lets post be called from several threads at once. PublishSubject delivers
        // only events posted after a subscriber joins, with no replay.
        Subject<Object> serializedSubject = PublishSubject.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serializedSubject, "create<Any>().toSerialized()");
        bus = serializedSubject;
    }

    private EventBus() {
    }

    public static void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "o");
        bus.onNext(event);
    }

    public static <T> Observable<T> observe(Class<T> eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Observable<T> observable = bus.ofType(eventType);
        Intrinsics.checkNotNullExpressionValue(observable, "bus.ofType(eventType)");
        return observable;
    }
}
