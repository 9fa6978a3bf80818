/*
 * Stores one locker access record in Realm and turns its raw codes into display text. Fields hold
 * integer codes for user type, use type and payment, plus a size string. The parse methods compare
 * those codes with BoxConstants and look up localized strings from Resources. parseTipsDetail
 * builds the record's summary line by calling useTypeStr and, for meal users, parseUserType, so
 * changing either label method also changes that text.
 */
package vi.com.locker.model.bean

import android.content.Context
import android.content.res.Resources
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import util.BoxConstants
import util.DateUtil
import vi.com.locker.R

/**
 * 记录实体类
 */
@RealmClass
open class RecordBean : RealmObject(), Serializable {

    //存取时间
    @PrimaryKey
    var time: Long = 0

    //存取柜门号
    var boxNum: Int = 0

    //柜组大小
    var boxSize: String? = null


    /** 借箱详情   */

    //使用人类型
    var userType: Int = 0

    //使用人姓名
    var userName: String? = null

    //开柜方式
    var openType: Int = 0

    //使用方式
    var boxUseType: Int = 0

    //开始使用的时间
    var boxStartTime: Long = 0

    //使用时长
    var boxUseTime: Long = 0

    //使用的费用
    var boxUsePrice: Int = 0

    //支付类型
    var payType: Int = 0

    //支付单号
    var orderID: String? = null

    //是否重复使用
    var repeatUse: Boolean = false

    //备注
    var remake: String? = null


    /**
     * 解析时间
     */
    fun parseTime(): String {
        return DateUtil.formatTime(time)
    }

    /**
     * 获取使用者用户名
     */
    fun parseUserName(): String {
        // A stored name always wins. Without one, ordinary users get a masked placeholder and
        // every other type gets "NONE"; for example, a user-type record with a null userName
        // returns "******".
        var userName = if (userType == BoxConstants.userTypeUser()) "******" else "NONE"
        if (this.userName != null) {
            userName = this.userName!!
        }
        return userName
    }

    /**
     * 获取使用者类型
     */
    fun parseUserType(resources: Resources): String {
        // Falls back to "NONE" for any code that matches none of the three known user types.
        var userType = "NONE"
        if (this.userType == BoxConstants.userTypeUser()) {
            userType = resources.getString(R.string.text_rd_type_user)
        } else if (this.userType == BoxConstants.userTypeAdmin()) {
            userType = resources.getString(R.string.text_rd_type_admin)
        } else if (this.userType == BoxConstants.userTypeMeal()) {
            userType = resources.getString(R.string.text_rd_type_meal)
        }
        return userType
    }

    /**
     * 获取柜门大小类型
     */
    fun parseBoxSize(resources: Resources): String {
        // Null, or any string other than the four exact uppercase keys, leaves "NULL". Matching is
        // case-sensitive, so "big" also yields "NULL".
        var size = "NULL"
        if (boxSize != null) {
            when (boxSize) {
                "BIG" -> size = resources.getString(R.string.text_box_big)
                "MIDDLE" -> size = resources.getString(R.string.text_box_middle)
                "SMALL" -> size = resources.getString(R.string.text_box_small)
                "LOCK" -> size = resources.getString(R.string.text_box_lock)
            }
        }


        return size
    }

    /**
     * 获取使用类型
     */
    fun useTypeStr(context: Context): String {
        // Checks boxUseType against each constant in order and keeps "NULL" when none match; only
        // the first matching branch runs.
        var typeStr = "NULL"
        when {
            this.boxUseType == BoxConstants.useTypeNormalPay() -> typeStr = context.resources.getString(R.string.open_box_info_normal_pay)
            this.boxUseType == BoxConstants.useTypeOrgClear() -> typeStr = context.resources.getString(R.string.open_box_info_org_clear)
            this.boxUseType == BoxConstants.useTypeNormalLongTime() -> typeStr = context.resources.getString(R.string.open_box_info_normal_long_time)
            this.boxUseType == BoxConstants.useTypeUserReserve() -> typeStr = context.resources.getString(R.string.open_box_info_user_reserve)
            this.boxUseType == BoxConstants.useTypeMaintainClear() -> typeStr = context.resources.getString(R.string.open_box_info_maintain_clear)
            this.boxUseType == BoxConstants.useTypeCarBreak() -> typeStr = context.resources.getString(R.string.open_box_info_car_break)
            this.boxUseType == BoxConstants.useTypeNegotiable() -> typeStr = context.resources.getString(R.string.open_box_info_negotiable)
            this.boxUseType == BoxConstants.useTypeDebugOpen() -> typeStr = context.resources.getString(R.string.open_box_info_debug_open)
            this.boxUseType == BoxConstants.useTypeAdminClearDebug() -> typeStr = context.resources.getString(R.string.open_box_info_admin_clear_debug)
            this.boxUseType == BoxConstants.useTypeMaintainRepair() -> typeStr = context.resources.getString(R.string.open_box_info_maintain_repair)
            this.boxUseType == BoxConstants.useTypeClientLongTime() -> {
                when (this.boxSize) {
                    "SMALL" -> typeStr = context.resources.getString(R.string.text_box_small)
                    "MIDDLE" -> typeStr = context.resources.getString(R.string.text_box_middle)
                    "BIG" -> typeStr = context.resources.getString(R.string.text_box_big)
                    "LOCK" -> typeStr = context.resources.getString(R.string.text_box_lock)
                }

                // The size label is wrapped in parentheses after the long-time label. If boxSize
                // matched none of the four keys, typeStr is still "NULL" here, giving for example
                // "<long-time label>(NULL)".
                typeStr = context.resources.getString(R.string.open_box_info_client_long_time) + "(" + typeStr + ")"
            }
        }

        return typeStr
    }


    /**
     * 解析显示内容
     */
    fun parseTipsDetail(context: Context): String {

        // Stays "NONE" when userType is none of the three known types.
        var entry = "NONE"


        val boxUseInfo = useTypeStr(context)
        if (userType == BoxConstants.userTypeUser()) {
            val date = DateUtil.formatDuration(boxUseTime, context)
            // The price is divided by 100 as a float for the format, so a boxUsePrice of 250 is
            // passed as 2.5 alongside the formatted duration.
            entry = String.format(context.resources.getString(R.string.text_rd_content_user), date, boxUsePrice / 100f)

        } else if (userType == BoxConstants.userTypeAdmin()) {


            val value = context.resources.getString(R.string.text_rd_type_admin)
            entry = String.format(context.resources.getString(R.string.text_rd_content_admin), value, boxUseInfo)



            // Only records whose boxUseType equals 8 get the fee text appended after the admin
            // summary, with the price scaled by 100 in the same way.
            if (boxUseType == 8) {
                entry += String.format(context.resources.getString(R.string.text_rd_content_fee), boxUsePrice / 100f)
            }
        } else if (userType == BoxConstants.userTypeMeal()) {


            // Meal records reuse the admin content template, with the meal type label from
            // parseUserType in place of the admin label.
            val value = parseUserType(context.resources)
            entry = String.format(context.resources.getString(R.string.text_rd_content_admin), value, boxUseInfo)
        }


        return entry
    }

    override fun toString(): String {
        // Omits repeatUse and remake, so those two fields never appear in this string.
        return "RecordBean(time=$time, boxNum=$boxNum, userType=$userType, userName=$userName, boxOpenType=$openType, boxUseWay=$boxUseType, boxStartTime=$boxStartTime, boxUseTime=$boxUseTime, boxUsePrice=$boxUsePrice, boxSize=$boxSize, payType=$payType, orderID=$orderID)"
    }


}
