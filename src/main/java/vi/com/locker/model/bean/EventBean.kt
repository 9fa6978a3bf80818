/*
 * Event message carrying an enum id, an optional tag and an untyped payload. Each constructor
 * fills only the fields it takes and leaves the others null.
 */
package vi.com.locker.model.bean

class EventBean {
    var eventId: Enum<*>? = null
    var tag: String? = null
    var obj: Any? = null

    constructor() {}
    constructor(eventId: Enum<*>?) {
        this.eventId = eventId
    }

    constructor(eventId: Enum<*>?, obj: Any?) {
        this.eventId = eventId
        this.obj = obj
    }

    constructor(eventId: Enum<*>?, tag: String?, obj: Any?) {
        this.eventId = eventId
        this.tag = tag
        this.obj = obj
    }

    /**
     * The tag is left out of the text.
     */
    override fun toString(): String {
        return "ObjectEvent{" +
                "eventId=" + eventId +
                ", obj=" + obj +
                '}'
    }
}
