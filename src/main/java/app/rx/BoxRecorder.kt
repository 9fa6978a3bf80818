/*
 * Records one box use: builds a RecordBean, stores it through LockerRepository, updates the
 * running cash totals kept in ImplPreferencesHelper, then publishes an MQTT message chosen by the
 * use type. Both dependencies come from Koin's GlobalContext, so Koin must be started with them
 * registered before saveRecord runs. The steps run in that order, so if a later step throws, the
 * record is already stored but the totals or the message are missing.
 */
package app.rx

import app.data.LockerRepository
import org.koin.core.context.GlobalContext

import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/**
 * 保存柜门使用记录、更新收银统计并通过MQTT上报
 */
object BoxRecorder {
    val defaultId = 0
    private val DEFAULT_PAY = 0
    val boxUseNormal = 0

    /**
     * 用户类别
     */
    val userFree = 1
    val userMember = 2
    val userVip = 3
    /**
     * Private because it is only checked inside saveRecord to pick the staff code for normal use.
     */
    private val userStaff = 4
    val userGuest = 5
    val userAdmin = 6

    /**
     * 开柜方式
     */
    val openByKey = 1
    val openByCard = 2
    private val openByCode = 3
    val openByApp = 4

    private val PAY_CASH = 1
    private val PAY_WECHAT = 2
    private val PAY_ALIPAY = 3
    private val PAY_CARD = 4
    private val PAY_OTHER = 5

    val useRent = 1
    val useClean = 2
    val useMaintain = 3
    val useReturn = 4
    val useOverdue = 5
    val useDamage = 6
    val useForced = 7
    val useTransfer = 8
    val useAdjust = 9
    val useClose = 10


    /**
     * payType defaults to DEFAULT_PAY, which is 0 and matches none of PAY_CASH through PAY_OTHER
     * (1 to 5); boxSize and orderID default to null.
     */
    fun saveRecord(
        boxNum: Int,
        userType: Int,
        userName: String?,
        openType: Int,
        boxUseType: Int,
        boxStartTime: Long,
        boxUsePrice: Int,
        boxSize: String? = null,
        payType: Int = DEFAULT_PAY,
        orderID: String? = null
    ) {

        // Elapsed use time is derived from boxStartTime at save time, stored as a Long in the
        // record and cut to Int for the MQTT payload.
        val boxUseTime = DateUtil.minutesSince(boxStartTime)
        val recordBean = RecordBean()
        recordBean.time = DateUtil.currentMillis()
        recordBean.boxNum = boxNum
        recordBean.userType = userType
        recordBean.userName = userName
        recordBean.openType = openType
        recordBean.boxUseType = boxUseType
        recordBean.boxStartTime = boxStartTime
        recordBean.boxUseTime = boxUseTime
        recordBean.boxUsePrice = boxUsePrice
        recordBean.boxSize = boxSize
        recordBean.payType = payType
        recordBean.orderID = orderID

        val appDb: LockerRepository = GlobalContext.get().get()
        appDb.addRecord(recordBean)

        /*
        *  收银保存
        * */
        val preferencesHelper: ImplPreferencesHelper = GlobalContext.get().get()
        // recordMoney must be non-null here; the !! throws otherwise, after the record has already
        // been saved.
        val moneyBean = preferencesHelper.recordMoney!!
        // Free users at price 0 raise freeCount; any user paying more than 0 adds the price to
        // totalMoney and limitMoney and raises patCount, so a price of 500 adds 500 to both sums.
        // Other combinations, such as a member at price 0, change nothing and write nothing back.
        if (userType == userFree && boxUsePrice == 0) {
            moneyBean.freeCount += 1

            // Assigning the bean back is what passes the changed counts to the preferences helper.
            preferencesHelper.recordMoney = moneyBean
        } else if (boxUsePrice > 0) {
            moneyBean.totalMoney += boxUsePrice
            moneyBean.limitMoney += boxUsePrice
            moneyBean.patCount += 1

            preferencesHelper.recordMoney = moneyBean

        }


        // Normal use sends code 9 for staff and 1 for everyone else, and rent sends 2, all with
        // full order detail. The other listed types send only the box number and a code.
        // useTransfer, useAdjust, useClose and unlisted values publish nothing.
        if (boxUseType == boxUseNormal) {
            if (userType == userStaff) {//员工取物
                val message = MqttData.getCAD(orderID, boxNum, boxSize, 9, boxUseTime.toInt(), boxUsePrice, payType, openType, userName)
                MqttManager.publish(message)
            } else {
                val message = MqttData.getCAD(orderID, boxNum, boxSize, 1, boxUseTime.toInt(), boxUsePrice, payType, openType, userName)
                MqttManager.publish(message)
            }
        } else if (boxUseType == useRent) {
            val message = MqttData.getCAD(orderID, boxNum, boxSize, 2, boxUseTime.toInt(), boxUsePrice, payType, openType, userName)
            MqttManager.publish(message)
        } else if (boxUseType == useClean) {
            val message = MqttData.getCBO(boxNum, 3)
            MqttManager.publish(message)
        } else if (boxUseType == useMaintain) {
            val message = MqttData.getCBO(boxNum, 4)
            MqttManager.publish(message)
        } else if (boxUseType == useReturn) {
            val message = MqttData.getCBO(boxNum, 1)
            MqttManager.publish(message)
        } else if (boxUseType == useOverdue) {
            val message = MqttData.getCBO(boxNum, 2)
            MqttManager.publish(message)
        } else if (boxUseType == useDamage) {
            val message = MqttData.getCBO(boxNum, 5)
            MqttManager.publish(message)
        } else if (boxUseType == useForced) {
            val message = MqttData.getCBO(boxNum, 6)
            MqttManager.publish(message)
        }
    }
}
