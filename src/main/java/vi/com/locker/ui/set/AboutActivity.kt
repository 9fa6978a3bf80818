package vi.com.locker.ui.set

import android.view.View
import m3.BaseViewBindingActivity
import p3.AboutBinding
import u3.ActivityUtils
import u3.AppInfo
import w3.LogoutHelper

class AboutActivity : BaseViewBindingActivity<AboutBinding>() {

    override fun inflateBinding(): AboutBinding =
        AboutBinding.inflate(layoutInflater)

    override fun initViews() {

        // Version text
        binding.tvVersion.text = "${AppInfo.getAppName()}-V${ActivityUtils.getVersionName()}"

        // Logout click
        binding.btnLogout.setOnClickListener { onLogoutClick(it) }

        // Back / close click
        binding.btnBack.setOnClickListener { onCloseClick(it) }
    }

    private fun onLogoutClick(v: View) {
        // Logout runs before finish, while this activity is still alive to be passed as the
        // context.
        LogoutHelper.logout(this)
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}
