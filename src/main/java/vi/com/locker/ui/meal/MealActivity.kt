package vi.com.locker.ui.meal

import android.content.Intent
import app.mvp.BaseActivity
import contract.ClockView
import app.databinding.ActivityMealBinding
import app.presenter.ClockPresenter
import vi.com.locker.R

class MealActivity : BaseActivity<ActivityMealBinding>(), ClockView {
    private val mealRepositoryLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { e4.a_2.a(this).g(ClockPresenter::class, null, null) }

    override fun createBinding(): ActivityMealBinding {
        return ActivityMealBinding.inflate(layoutInflater)
    }

    override val presenter: ClockPresenter
        get() = mealRepositoryLazy.value

    override fun setupPresenter() {

    }


    override fun setupViews() {
        presenter.onProgress(10)
        val count = presenter.defaultCount
        binding.tvAvailable.text = String.format(getString(R.string.text_box_can_use_count), count)
        bindClicks()
    }

    private fun bindClicks() {
        binding.btnBack.setOnClickListener { finish() }
        // Mode 0: a new pin is entered twice and a box is looked up for the drop.
        binding.layoutDeliver.setOnClickListener {
            startActivity(Intent(this, InputPhoneActivity::class.java).apply {
                putExtra("center_type",0)
            })

        }
        // Mode 1: an existing pin is entered once and passed to pickUpMeal.
        binding.layoutCustomer.setOnClickListener {
            startActivity(Intent(this, InputPhoneActivity::class.java).apply {
                putExtra("center_type",1)
            })
        }
    }

    /**
     * Unlike InputPhoneActivity, super.showError is not called; only the time text changes.
     */
    override fun showError(time: String) {
        binding.tvTime.text=time
    }

    override fun hideLoading() {
        super.hideLoading()
        finish()
    }
}
