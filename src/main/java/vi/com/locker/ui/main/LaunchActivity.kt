/*
 * Startup screen. setupViews asks MainPresenter, in this order, to open the door ports, request
 * permissions, create cabinets if none exist, reset the record money, clear old records and report
 * progress 5. When the IMEI arrives it is displayed, saved to DeviceSession, and an MQTT
 * connection is started. toMain then opens MainActivity and finishes this screen.
 */
package vi.com.locker.ui.main

import android.content.Intent
import contract.MainView
import app.databinding.ActivityLaunchBinding
import device.DeviceSession
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import com.tbruyelle.rxpermissions2.RxPermissions
import app.presenter.MainPresenter
import toast.MessageToaster
import vi.com.locker.R
import vi.com.locker_base.helper.component.MqttManager

class LaunchActivity : BaseActivity<ActivityLaunchBinding>(), MainView {

    override fun setupViews() {
        getPresenter().openDoorPorts()
        getPresenter().requestPermissions(RxPermissions(this@LaunchActivity))
        getPresenter().initCabinetsIfEmpty()
        getPresenter().resetRecordMoney()
        getPresenter().clearOldRecords()
        getPresenter().onProgress(5)
    }

    override fun setupPresenter() {
    }

    private val presenterLazy = inject<MainPresenter>()
    override fun getPresenter(): MainPresenter {
        return presenterLazy.value
    }

    /**
     * A refusal only shows a toast; none of the startup steps are retried here.
     */
    override fun onPermissionRefused() {
        MessageToaster.show(this@LaunchActivity, resources.getString(R.string.text_agree_all))
    }

    override fun createBinding() = ActivityLaunchBinding.inflate(layoutInflater)

    override fun showImei(imeiStr: String) {
        binding.tvDevice.text = imeiStr
        DeviceSession.saveImei(imeiStr)
        MqttManager.connect()
    }

    override fun toMain() {
        // The timer and MQTT_CONNECT may both ask: the home screen starts once.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
