/*
 * Event message carrying an enum id, an optional payload and an optional tag. Each constructor
 * sets only the fields it takes and leaves the rest null.
 */
package vi.com.locker_base.model.bean

class EventBean {
    constructor() {}
    constructor(eventId: Enum<*>?) {
        this.eventId = eventId
    }

    constructor(eventId: Enum<*>?, obj: Any?) {
        this.eventId = eventId
        this.obj = obj
    }

    var eventId: Enum<*>? = null
    var obj: Any? = null

    constructor(eventId: Enum<*>?, tag: String?, obj: Any?) {
        this.eventId = eventId
        this.tag = tag
        this.obj = obj
    }
    var tag: String? = null
    /**
     * The tag is left out of this text.
     */
    override fun toString(): String {
        return "ObjectEvent{" +
                "eventId=" + eventId +
                ", obj=" + obj +
                '}'
    }
}
