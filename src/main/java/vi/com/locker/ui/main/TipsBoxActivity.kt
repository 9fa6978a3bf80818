/*
 * Shows the outcome of a box request. A BoxBean under it_data gives a success screen with the box
 * number and pickup code; without one, a failure screen appears. setupViews reads the box first,
 * because showResult and the number label both branch on it, then fills the header from the
 * presenter's config. Leaving, either by the button or when the base class calls hideLoading,
 * closes every activity except MainActivity.
 */
package vi.com.locker.ui.main

import android.view.View
import app.mvp.BaseActivity
import contract.TipsCountdownView
import org.koin.android.ext.android.inject
import app.presenter.TipsCountdownPresenter
import util.getServicePhone
import vi.com.locker.R
import vi.com.locker_base.helper.component.ActivityTracker
import vi.com.locker_base.model.bean.BoxBean
import app.databinding.ActivityTipsBinding

class TipsBoxActivity : BaseActivity<ActivityTipsBinding>(), TipsCountdownView {

    private val countdownPresenter: TipsCountdownPresenter by inject()

    /**
     * Null when the caller found no box; set once in setupViews.
     */
    private var box: BoxBean? = null
    override fun createBinding(): ActivityTipsBinding {
        return ActivityTipsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        box = intent.getSerializableExtra("it_data") as BoxBean?
        binding.tvHotelName.text = presenter.configBean?.zhName
        binding.tvKf.text = getServicePhone(presenter.configBean)
        showResult()
        // A stored box shows the pickup code it was given, any other box its number; no box, nothing.
        binding.tvNum.text = box?.keyNum?.ifEmpty { null } ?: box?.id?.toString().orEmpty()
        presenter.onProgress(15)
        // The single button only leads home, whatever the result.
        binding.btnOpen.text = resources.getString(R.string.text_back_home)
        binding.btnOpen.setOnClickListener {
            ActivityTracker.finishAllExcept(MainActivity::class.java)
        }
    }
    private fun showResult() {
        if (box == null) {
            // 爆满
            binding.ivBg.setImageResource(R.drawable.ui_tips_result_failure)
            // A tip sent by the caller (code in use, box locked) takes the place of the no-box title.
            binding.tvHint.text = intent.getStringExtra("it_tips") ?: resources.getString(R.string.text_no_available_title)
            binding.tvSubHint.text = resources.getString(R.string.text_no_available_subtitle)
            binding.tvBottomHint.visibility = View.GONE
        } else {
            // 成功
            binding.ivBg.setImageResource(R.drawable.ui_tips_result_success)
            binding.tvHint.text = resources.getString(R.string.text_door_open_title)
            binding.tvSubHint.text = resources.getString(R.string.text_door_open_subtitle)
            binding.tvBottomHint.visibility = View.VISIBLE
            // box is a mutable property, so it is read again with a safe call here; a null id
            // shows as 0.
            binding.tvBottomHint.text = resources.getString(R.string.text_box_open_tip, box?.id ?: 0)
        }
    }
  
    override fun setupPresenter() {
        
    }

    override fun getPresenter(): TipsCountdownPresenter = countdownPresenter
    
    override fun hideLoading() {
        super.hideLoading()
        ActivityTracker.finishAllExcept(MainActivity::class.java)
    }

    override fun showError(countDown: String?) {
        super.showError(countDown)
        // A null countDown shows X in place of the number in the countdown text.
        binding.tvTime.text = String.format(resources.getString(R.string.text_auto_back_home_count), countDown ?: "X")
    }
}
