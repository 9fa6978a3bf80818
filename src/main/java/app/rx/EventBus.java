package app.rx;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private static final n2.a_2 bus;

    static {
        // Serialized so that post may be called from several threads.
        n2.a_2 serializedSubject = n2.b_2.D().B();
        Intrinsics.checkNotNullExpressionValue(serializedSubject, "create<Any>().toSerialized()");
        bus = serializedSubject;
    }

    private EventBus() {
    }

    /**
     * A null event is rejected.
     */
    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "o");
        bus.c(event);
    }

    /**
     * Only events of the given class reach the returned observable.
     */
    public final t1.a_2 observe(Class eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        t1.a_2 observable = bus.s(eventType);
        Intrinsics.checkNotNullExpressionValue(observable, "bus.ofType(eventType)");
        return observable;
    }
}
