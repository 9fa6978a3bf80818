package presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** The use records and the cash totals kept beside them. */
class RecordPresenter(private val repository: LockerRepository, private val prefs: ImplPreferencesHelper) :
    BasePresenter<MvpView>() {
    /** One day from dayStart (0: every day); -1 leaves a filter out. */
    fun queryRecords(dayStart: Long, userType: Int, boxType: Int, payType: Int): List<RecordBean> =
        repository.queryRecordsOnDay(dayStart, userType, boxType, payType)

    fun queryRecordsByDays(days: Int): List<RecordBean> = repository.getRecordsForDays(days)

    fun getRecordMoney(): RecordMoneyBean = prefs.recordMoney ?: RecordMoneyBean()

    fun clearRecordMoney(bean: RecordMoneyBean?) {
        prefs.recordMoney = bean
    }
}
