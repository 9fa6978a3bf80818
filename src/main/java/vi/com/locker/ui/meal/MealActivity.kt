/*
 * Shows a start screen with the number of usable boxes and two entries that both open
 * InputPhoneActivity. The deliver entry passes center_type 0 to set a new code, and the customer
 * entry passes 1 to enter an existing one. The count comes from the presenter's defaultCount and
 * is formatted into a string resource.
 */
package vi.com.locker.ui.meal

import android.content.Intent
import app.mvp.BaseActivity
import contract.ClockView
import app.databinding.ActivityMealBinding
import app.presenter.ClockPresenter
import vi.com.locker.R
import org.koin.android.ext.android.inject

class MealActivity : BaseActivity<ActivityMealBinding>(), ClockView {
    private val presenterLazy =
        inject<ClockPresenter>()

    override fun createBinding(): ActivityMealBinding {
        return ActivityMealBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): ClockPresenter =
        presenterLazy.value

    override fun setupPresenter() {

    }


    override fun setupViews() {
        presenter.onProgress(10)
        val count = presenter.defaultCount
        binding.mTvAvailable.text = String.format(getString(R.string.text_box_can_use_count), count)
        bindClicks()
    }

    private fun bindClicks() {
        binding.mBtnBack.setOnClickListener { finish() }
        binding.mLayoutDeliver.setOnClickListener {
            startActivity(Intent(this, InputPhoneActivity::class.java).apply {
                putExtra("center_type",0)
            })

        }
        binding.mLayoutCustomer.setOnClickListener {
            startActivity(Intent(this, InputPhoneActivity::class.java).apply {
                putExtra("center_type",1)
            })
        }
    }

    /**
     * The base showError is not called here; only the time label is set.
     */
    override fun showError(time: String) {
        binding.mTvTime.text=time
    }

    /**
     * The screen finishes whenever the presenter hides loading.
     */
    override fun hideLoading() {
        super.hideLoading()
        finish()
    }
}
