/*
 * Room entity stored in the record table, one row per locker use, holding box, user, opening
 * method, timing, fee and order details.
 */
package vi.com.locker_base.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "record")
class RecordBean : Serializable {
    /**
     * time is the primary key, so two records with the same time value share one key in the table.
     */
    @PrimaryKey
    var time: Long = 0//时间戳

    var boxNum: Int = 0//被使用的箱门id
    var userType: Int = 0//用户类型
    var userName: String? = null
    var openType: Int = 0//开门方式
    var boxUseType: Int = 0//使用方式
    var boxStartTime: Long = 0//开始时间
    var boxUseTime: Long = 0//使用时长
    var boxUsePrice: Int = 0//使用费用
    var boxSize: String? = null//箱子尺寸
    var payType: Int = 0//缴费方式
    var orderID: String? = null//订单ID
    var remake: String? = null
    var repeatUse: Boolean = false

    /**
     * Leaves out remake and repeatUse, and labels openType and boxUseType as boxOpenType and
     * boxUseWay.
     */
    override fun toString(): String {
        return "RecordBean(time=$time, boxNum=$boxNum, userType=$userType, userName=$userName, boxOpenType=$openType, boxUseWay=$boxUseType, boxStartTime=$boxStartTime, boxUseTime=$boxUseTime, boxUsePrice=$boxUsePrice, boxSize=$boxSize, payType=$payType, orderID=$orderID)"
    }


}
