package viewmodel

import app.mvp.BasePresenter
import app.mvp.MvpView
import serial.ResourceReleaser
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** The network (MQTT broker) and serial-port settings, kept in the preferences. */
class SetViewModel(private val prefs: ImplPreferencesHelper) : BasePresenter<MvpView>() {
    fun getOutBean(): OutBean? = prefs.outBean

    /** Saves the ports and reopens the lock-board port with the new path and rate. */
    fun saveOutBean(out: OutBean) {
        prefs.outBean = out
        ResourceReleaser.get().open(out.lockerCK, out.lockerBtl)
    }

    fun getNetSetBean(): NetSetBean? = prefs.netSet

    fun saveNetSetBean(bean: NetSetBean) {
        prefs.netSet = bean
    }
}
