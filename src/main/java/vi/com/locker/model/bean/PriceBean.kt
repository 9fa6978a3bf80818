/*
 * Holds integer pricing fields: a time type, a pay type, a start period and price, and a unit
 * price plus a maximum for each of four sizes. uploadPrice reads them, and parseDecimal renders an
 * integer amount as text.
 */
package vi.com.locker.model.bean

import java.util.Locale

class PriceBean {
    var timeType: Int = 0
    var payType: Int = 0
    var beginTime: Int = 0
    var beginPrice: Int = 0
    var smallPrice: Int = 0
    var smallMax: Int = 0
    var midPrice: Int = 0
    var midMax: Int = 0
    var bigPrice: Int = 0
    var bigMax: Int = 0
    var lockPrice: Int = 0
    var lockMax: Int = 0


    /**
     * Divides by 100 and formats to two decimals with an English locale, so the separator is
     * always a dot: 1250 gives "12.50" and 5 gives "0.05".
     */
    fun parseDecimal(price: Int): String {
        return String.format(Locale.ENGLISH, "%.2f", price / 100f)
    }

    override fun toString(): String {
        return "PriceBean(timeType=$timeType, payType=$payType, beginTime=$beginTime, beginPrice=$beginPrice, " +
                "bigPrice=$bigPrice, bigMax=$bigMax, midPrice=$midPrice, midMax=$midMax, smallPrice=$smallPrice, " +
                "smallMax=$smallMax, lockPrice=$lockPrice, lockMax=$lockMax)"
    }
}
