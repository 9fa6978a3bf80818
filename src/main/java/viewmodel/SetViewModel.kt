package viewmodel

import app.mvp.BasePresenter
import app.mvp.MvpView
import serial.LockBoardSerial
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** The network (MQTT broker) and serial-port settings, kept in the preferences. */
class SetViewModel(private val prefs: ImplPreferencesHelper) : BasePresenter<MvpView>() {
    fun getOutBean(): OutBean? = prefs.outBean

    /** Saves the ports and reopens the lock-board port with the new path and rate; true when it opened. */
    fun saveOutBean(out: OutBean): Boolean {
        prefs.outBean = out
        return LockBoardSerial.getInstance().open(out.lockerCK, out.lockerBtl) == 0
    }

    fun getNetSetBean(): NetSetBean? = prefs.netSet

    fun saveNetSetBean(bean: NetSetBean) {
        prefs.netSet = bean
    }
}
