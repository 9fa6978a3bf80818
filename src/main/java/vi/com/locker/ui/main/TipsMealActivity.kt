/*
 * Shows a tip message passed in it_tips on a screen reachable through the /app/tips_meal route,
 * and hides the picture when a non-zero it_error comes with it. The back button and the base class
 * calling hideLoading both close every activity except MainActivity.
 */
package vi.com.locker.ui.main

import android.view.View
import app.mvp.BaseActivity
import contract.EventView
import org.koin.android.ext.android.inject
import app.presenter.EventWatchPresenter
import vi.com.locker_base.helper.component.ActivityTracker
import app.databinding.ActivityTipsMealBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/tips_meal")
class TipsMealActivity : BaseActivity<ActivityTipsMealBinding>(), EventView {

    private val eventWatchPresenter: EventWatchPresenter by inject()
    private var tips: String? = null
    private var errorCode: Int = 0
    override fun createBinding(): ActivityTipsMealBinding {
        return ActivityTipsMealBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        tips = intent.getStringExtra("it_tips")
        // Defaults to 0 when the extra is missing, which keeps the picture shown.
        errorCode = intent.getIntExtra("it_error", 0)
        binding.tvTips.text = tips
        if (errorCode != 0) {
            binding.picBox.visibility = View.GONE
        }
        presenter.onProgress(8)
        binding.btnBack.setOnClickListener {
            ActivityTracker.finishAllExcept(MainActivity::class.java)
        }
    }

    override fun setupPresenter() {
    }

    override fun getPresenter(): EventWatchPresenter = eventWatchPresenter

    override fun hideLoading() {
        super.hideLoading()
        ActivityTracker.finishAllExcept(MainActivity::class.java)
    }

    override fun showError(countDown: String?) {
        super.showError(countDown)
        // The countdown is shown as given, with no surrounding text.
        binding.tvTime.text = countDown
    }
}
