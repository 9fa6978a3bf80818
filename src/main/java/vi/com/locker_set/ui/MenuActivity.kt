/*
 * Settings menu where each entry opens a /set/ screen through ARouter, and the close icon returns
 * home through AppUtils. setupViews shows the device serial with the app version, then reads the
 * session user and turns off entries by group. V3 loses four entries and V2 loses one; any other
 * group, such as "TOP" from the service login, keeps all entries.
 */
package vi.com.locker_set.ui

import app.binding.ActivityMenuBinding
import app.mvp.BaseBindingActivity
import app.rx.AppUtils
import app.rx.DeviceUtils
import device.DeviceSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import vi.com.locker_base.model.bean.UserBean

@Route(path = "/set/menu")
class MenuActivity : BaseBindingActivity<ActivityMenuBinding>() {

    /**
     * Assigned in setupViews before the group checks read it.
     */
    private lateinit var user: UserBean


    private fun setClickListeners() = binding.run {

        btnBack.setOnClickListener { finish() }
        tvBoxManager.setOnClickListener {
            ARouter.getInstance().build("/set/box_set").navigation()
        }
        tvRecord.setOnClickListener { ARouter.getInstance().build("/set/record").navigation() }
        ivUser.setOnClickListener { ARouter.getInstance().build("/set/user_manage").navigation() }
        ivFuGui.setOnClickListener { ARouter.getInstance().build("/set/fugui_set").navigation() }
        ivSellService.setOnClickListener { ARouter.getInstance().build("/set/about").navigation() }
        ivPrice.setOnClickListener { ARouter.getInstance().build("/set/price_set").navigation() }
        ivModule.setOnClickListener { ARouter.getInstance().build("/set/func_set").navigation() }
        ivNet.setOnClickListener { ARouter.getInstance().build("/set/net_set").navigation() }
        ivOut.setOnClickListener { ARouter.getInstance().build("/set/out_set").navigation() }
        ivClose.setOnClickListener { AppUtils.returnToHome(this@MenuActivity) }
    }

    override fun createBinding(): ActivityMenuBinding {
        return ActivityMenuBinding.inflate(layoutInflater)
    }

    override fun setupViews()=binding.run {
        setClickListeners()


        // For a serial "ABC" and version "1.2" this shows "ABC-V1.2".
        tvVersion.text = DeviceUtils.getDeviceSerial(this@MenuActivity) + "-V" + AppUtils.getVersionName(this@MenuActivity)

        // Needs DeviceSession to already hold a user, as each successful LoginActivity route sets
        // before opening this screen.
        user = DeviceSession.getUser()!!
        if (user.group == "V3") {
            // Lowering alpha only dims the icon; setting isEnabled false is what stops its click
            // listener from firing.
            ivFuGui.alpha = 0.2f
            ivNet.alpha = 0.2f
            ivOut.alpha = 0.2f
            ivClose.alpha = 0.2f

            ivFuGui.isEnabled = false
            ivNet.isEnabled = false
            ivOut.isEnabled = false
            ivClose.isEnabled = false
        }

        // This check is separate from the V3 one; only the fugui entry is turned off here.
        if (user.group == "V2") {
            ivFuGui.alpha = 0.2f
            ivFuGui.isEnabled = false
        }

    }
}
