/*
 * Shows an about page whose version label joins the device serial, "-V" and the app version name,
 * with a test button that opens the serial logger and closes the page and a back button.
 */
package vi.com.locker_set.ui

import com.alibaba.android.arouter.facade.annotation.Route

import app.binding.ActivityAboutBinding
import app.mvp.BaseBindingActivity
import app.rx.AppUtils
import app.rx.DeviceUtils
import widget.SerialLogger

/**
 * 关于页面
 */
@Route(path = "/set/about")
class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {
    override fun setupViews() {
        // A null version name becomes empty, so the label then ends in "-V".
        val version = AppUtils.getVersionName(this) ?: ""
        val sb = StringBuilder()
        sb.append(DeviceUtils.getDeviceSerial(this))
        sb.append("-V")
        sb.append(version)
        binding.tvVersion.text = sb.toString()

        binding.btnTest.setOnClickListener {
            SerialLogger.show(this)
            finish()
        }

        //返回
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }
}
