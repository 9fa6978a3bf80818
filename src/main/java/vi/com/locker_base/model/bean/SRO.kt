/*
 * Pairs a box id with a use method, both nullable integers defaulting to 0.
 */
package vi.com.locker_base.model.bean

class SRO {
    var box_id: Int? = 0
    var use_method: Int? = 0
}
