package presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** The locker's function settings (ConfigBean); the door setting also goes to every box. */
class FuncSetPresenter(private val prefs: ImplPreferencesHelper, private val repository: LockerRepository) :
    BasePresenter<MvpView>() {
    fun getConfig(): ConfigBean? = prefs.configBean

    fun saveConfig(config: ConfigBean) {
        prefs.configBean = config
    }

    fun setDoorStatus(status: Int) = repository.updateDoorStatusAsync(status)
}
