/*
 * Holds nullable integers, each defaulting to 0: time and pay types, begin time and price, and
 * big, mid and small prices with maxima.
 */
package vi.com.locker_base.model.bean

class SPR {
    var timeType: Int? = 0
    var payType: Int? = 0
    var beginTime: Int? = 0
    var beginPrice: Int? = 0
    var bigPrice: Int? = 0
    var bigMax: Int? = 0
    var midPrice: Int? = 0
    var midMax: Int? = 0
    var smallPrice: Int? = 0
    var smallMax: Int? = 0
}
