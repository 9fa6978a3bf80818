/*
 * Plain pricing values in integer units: a start period and start price, plus a unit price and a
 * cap for each of four box sizes, which MqttData.uploadPrice turns into tiers.
 */
package vi.com.locker_base.model.bean

import java.util.Locale

class PriceBean {

    var timeType = 0
    var payType: Int = 0
    var beginTime = 0//起始时间
    var beginPrice = 0

    var bigPrice = 0
    var bigMax = 0

    var midPrice = 0
    var midMax = 0

    var smallPrice = 0
    var smallMax = 0

    var lockPrice = 0
    var lockMax = 0

    /**
     * Divides by 100 as a float and prints two decimals with an English locale so the separator is
     * a dot, e.g. 1250 gives "12.50".
     */
    fun parseDecimal(price: Int): String {
        return String.format(Locale.ENGLISH, "%.2f", price / 100f)
    }

    override fun toString(): String {
        return "PriceBean(timeType=$timeType, payType=$payType, beginTime=$beginTime, beginPrice=$beginPrice, bigPrice=$bigPrice, bigMax=$bigMax, midPrice=$midPrice, midMax=$midMax, smallPrice=$smallPrice, smallMax=$smallMax, lockPrice=$lockPrice, lockMax=$lockMax)"
    }
}
