/*
 * Screen that takes an it_data string from its intent and starts presenter progress 15. Back
 * closes it, and the yes image reacts to nothing. hideLoading closes the screen, and showError
 * puts the presenter's time text on screen.
 */
package vi.com.locker.ui.main

import android.view.View
import contract.LockView
import app.databinding.ActivityRepeatBinding
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.LockerPresenter

class RepeatActivity : BaseActivity<ActivityRepeatBinding>(), LockView {

    /**
     * Read from the intent extras and may be null.
     */
    private var itData: String? = null

    /** 获取控制器实例 */
    override fun getPresenter(): LockerPresenter = lockerPresenter

    private val lockerPresenter: LockerPresenter by inject()

    override fun createBinding(): ActivityRepeatBinding = ActivityRepeatBinding.inflate(layoutInflater)

    /** 设置控制器 */
    override fun setupPresenter() {}

    /** 初始化 View */
    override fun setupViews() {
        itData = intent.getStringExtra("it_data")

        getPresenter().onProgress(15)

        setupClickListeners()
    }

    /** 初始化点击事件 */
    private fun setupClickListeners() {
        binding.mBtnBack.setOnClickListener(::closeOnClick)
        binding.mIvYes.setOnClickListener(::noopClick)
    }

    private fun closeOnClick(v: View) {
        finish()
    }

    private fun noopClick(v: View) {
    }

    /** 重写隐藏loading，完成操作后关闭页面 */
    override fun hideLoading() {
        // Finishing here closes the screen as soon as the presenter hides loading.
        super.hideLoading()
        finish()
    }

    override fun showError(time: String?) {
        super.showError(time)
        binding.mTvTime.text = time
    }


    override fun refresh() {
    }
}
