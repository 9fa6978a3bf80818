package vi.com.locker.ui.set

import android.view.View
import app.binding.ActivityAboutBinding as AboutBinding
import app.rx.AppUtils as ActivityUtils
import vi.com.locker.app.App

class AboutActivity : BaseViewBindingActivity<AboutBinding>() {

    override fun createBinding(): AboutBinding =
        AboutBinding.inflate(layoutInflater)

    override fun initViews() {

        // Version text
        binding.tvVersion.text = "${applicationInfo.loadLabel(packageManager)}-V${ActivityUtils.getVersionName(this)}"

        // Logout click
        binding.btnLogout.setOnClickListener { onLogoutClick(it) }

        // Back / close click
        binding.btnBack.setOnClickListener { onCloseClick(it) }
    }

    override fun setupViews() {
    }

    private fun onLogoutClick(v: View) {
        // Logout runs before finish, while this activity is still alive to be passed as the
        // context.
        App.setCurrentUser(null)
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}

// The live binding's name for the button (the first layout's "test" button).
private val AboutBinding.btnLogout get() = btnTest
