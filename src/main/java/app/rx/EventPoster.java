/*
 * Wraps an EventEnum, and optionally a tag and a payload, in a new EventBean and posts it on
 * EventBus. Subscribers receive these by observing EventBean.class and checking the event id.
 */
package app.rx;

import kotlin.jvm.internal.Intrinsics;
import vi.com.locker_base.model.bean.EventBean;
import vi.com.locker_base.model.bean.EventEnum;

public final class EventPoster {
    public static final EventPoster INSTANCE = new EventPoster();

    private EventPoster() {
    }

    public static void postEvent(EventEnum eventEnum) {
        Intrinsics.checkNotNullParameter(eventEnum, "eventEnum");
        EventBean eventBean = new EventBean();
        eventBean.setEventId(eventEnum);
        EventBus.INSTANCE.post(eventBean);
    }

    public static void postEventWithData(EventEnum eventEnum, Object obj) {
        Intrinsics.checkNotNullParameter(eventEnum, "eventEnum");
        EventBean eventBean = new EventBean();
        eventBean.setEventId(eventEnum);
        // obj is not checked and may be null; the tag is left unset.
        eventBean.setObj(obj);
        EventBus.INSTANCE.post(eventBean);
    }

    public static void postEventWithTag(EventEnum eventEnum, String tag, Object obj) {
        Intrinsics.checkNotNullParameter(eventEnum, "eventEnum");
        EventBean eventBean = new EventBean();
        eventBean.setEventId(eventEnum);
        // Tag and payload may both be null.
        eventBean.setTag(tag);
        eventBean.setObj(obj);
        EventBus.INSTANCE.post(eventBean);
    }
}
