/*
 * Realm-stored record of one locker compartment: its lock and door state, cabinet and control
 * board numbers, code, and the fee it owes. The three fee methods read the current PriceHolder
 * from App.instance.priceManager, and with none set they report no charge. Fees depend on useTime,
 * the start timestamp, which useDay and useHour turn into whole elapsed units, rounding up.
 * payMoney subtracts the free beginTime units from the elapsed units, multiplies the rest by the
 * rate for this size, and caps the result at that size's maximum.
 */
package vi.com.locker.model.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import util.DateUtil
import vi.com.locker.app.App
import holder.PriceHolder
import java.io.Serializable

@RealmClass
open class BoxBean : RealmObject(), Serializable {
    @PrimaryKey
    var id: Int = 0
    var isUse//是否使用。use 表示当前格子为锁定状态，使用 fals 表示当前状态为开锁状态
            : Boolean = false
    var doorStatus//门磁状态
            : Int = 0
    var lockStatus//锁状态
            : Int = 0
    var guiNum//柜号
            : Int = 0
    var openID//控制板编号
            : Int = 0
    var size//格子尺寸：SMALL、MIDDLE、BIG、LOCK
            : String? = null
    var keyNum//密码
            : String? = null
    var func//缴费钥匙卡号
            : Int = 0
    var func2//锁仓时间(小时)
            : Int = 0
    var func3//功能说明
            : String? = null
    var useTime//使用时间
            = 0L


    //是否需要付款
    fun needPay(): Boolean {
        val priceHolder: PriceHolder? = App.instance.priceManager.priceHolder
        if (priceHolder == null) {
            return false
        }
        // The holder must carry a price; a null price throws here rather than returning.
        val price: PriceBean = priceHolder.price!!
        // timeType 2 counts in days and 1 counts in hours; any other value never needs payment.
        // The test is strictly greater, so with beginTime 3 exactly 3 units are still free.
        if (price.timeType == 2) {
            if (useDay() > price.beginTime) {
                return true
            }
        } else {
            if (price.timeType == 1) {
                if (useHour() > price.beginTime) {
                    return true
                }
            }
        }
        return false
    }

    //起步价，无需收费时为0
    fun needPayBefore(): Int {
        val priceHolder: PriceHolder? = App.instance.priceManager.priceHolder
        if (priceHolder == null) {
            return 0
        }
        val price: PriceBean = priceHolder.price!!
        // The start price is 0 when timing is off (timeType 0) or payType is 0.
        if (price.timeType == 0 || price.payType == 0) {
            return 0
        }
        return price.beginPrice
    }

    //计算应付金额
    fun payMoney(): Int {
        val priceHolder: PriceHolder? = App.instance.priceManager.priceHolder
        if (priceHolder == null) {
            return 0
        }
        val price: PriceBean = priceHolder.price!!
        var time = 0
        if (price.timeType == 2) {
            // For example, timeType 1, beginTime 2 and 5 hours used gives 3 chargeable hours;
            // SMALL at 10 per hour gives 30, or smallMax if that is lower.
            time = useDay() - price.beginTime
        } else if (price.timeType == 1) {
            time = useHour() - price.beginTime
        }
        if (time <= 0) {
            return 0
        }
        var totalMoney = 0
        // A size outside the four known names leaves totalMoney at 0.
        when (size) {
            "SMALL" -> {
                totalMoney = time * price.smallPrice
                if (totalMoney > price.smallMax) {
                    return price.smallMax
                }
            }
            "MIDDLE" -> {
                totalMoney = time * price.midPrice
                if (totalMoney > price.midMax) {
                    return price.midMax
                }
            }
            "BIG" -> {
                totalMoney = time * price.bigPrice
                if (totalMoney > price.bigMax) {
                    return price.bigMax
                }
            }
            "LOCK" -> {
                totalMoney = time * price.lockPrice
                if (totalMoney > price.lockMax) {
                    return price.lockMax
                }
            }
            else -> {
            }
        }
        return totalMoney
    }


    //使用天数，不足1天按1天计
    fun useDay(): Int {
        // A useTime of 0 means the compartment was never started, so zero units are charged.
        if (useTime == 0L) {
            return 0
        }
        // Dividing by 1000 treats useTime and DateUtil.now() as milliseconds and truncates to
        // whole seconds.
        val difference = (DateUtil.now() - useTime) / 1000
        // 25 hours is 90000 s, and 90000/86400 is about 1.04, which rounds up to 2 days.
        return Math.ceil(difference / 3600.0 / 24.0).toInt()
    }

    //使用小时数，不足1小时按1小时计
    fun useHour(): Int {
        if (useTime == 0L) {
            return 0
        }
        val difference = (DateUtil.now() - useTime) / 1000
        // 3601 s gives 1.0003 hours, which rounds up to 2; 3600 s gives exactly 1.
        return Math.ceil(difference / 3600.0).toInt()
    }

}
