/*
 * Shows the app label and version and offers two buttons: btnTest clears the current user through
 * App.setCurrentUser(null) and closes the screen, while btnBack only closes it.
 */
package vi.com.locker.ui.set

import android.view.View
import app.binding.ActivityAboutBinding
import app.rx.AppUtils
import app.mvp.BaseBindingActivity
import vi.com.locker.app.App

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {

    override fun createBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    /**
     * Builds the version line from the app label and the AppUtils version name, so a label Locker
     * with version 1.2 shows Locker-V1.2.
     */
    override fun initViews() {

        // Version text
        binding.tvVersion.text = "${applicationInfo.loadLabel(packageManager)}-V${AppUtils.getVersionName(this)}"

        // Logout click
        binding.btnTest.setOnClickListener { onLogoutClick(it) }

        // Back / close click
        binding.btnBack.setOnClickListener { onCloseClick(it) }
    }

    override fun setupViews() {
    }

    private fun onLogoutClick(v: View) {
        App.setCurrentUser(null)
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}
