/*
 * Lets the user choose between opening a box by card or by code, and passes the center_type and
 * box_size extras on to ReadCardActivity or InputPwdActivity. setupViews reads those extras and
 * shows only the options the presenter config enables. When exactly one option is enabled, it goes
 * straight to that page and finishes. Otherwise it shows the number of free boxes for the
 * requested size. Time text passed to showError is shown in tvTime, and hideLoading closes the
 * screen.
 */
package vi.com.locker.ui.main

import android.content.Intent
import android.view.View
import contract.CountdownView
import app.databinding.ActivityCardOrPwdBinding
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.CountdownPresenter
import toast.MessageToaster
import util.highlightText
import vi.com.locker.R

class CardOrPwdActivity : BaseActivity<ActivityCardOrPwdBinding>(), CountdownView {

    private var boxSize: String? = null
    private var openWayCount = 0
    private var centerType = 0
    private val pwdType = 1
    private val cardType = 2
    /**
     * The last enabled option checked in setupViews overwrites this, so it is only read when
     * exactly one option is on.
     */
    private var defaultType = pwdType

    private fun bindClicks() {
        binding.btnBack.setOnClickListener {
            it.onCloseClick()
        }
        binding.ivCard.setOnClickListener {
            it.onCardClick()
        }
        binding.ivPwd.setOnClickListener {
            it.onPwdClick()
        }
    }

    private fun View.onCloseClick() {
        finish()
    }

    private fun View.onCardClick() {
        openPage(cardType)
    }

    private fun View.onPwdClick() {
        openPage(pwdType)
    }

    /**
     * Any value other than pwdType or cardType falls through to a toast, and no page is opened.
     */
    private fun openPage(openType: Int){
        if(openType == pwdType){
            val intent = Intent(this, InputPwdActivity::class.java)
            intent.putExtra("center_type", centerType)
            intent.putExtra("box_size", boxSize)
            startActivity(intent)
        }else if(openType == cardType){
            val intent = Intent(this, ReadCardActivity::class.java)
            intent.putExtra("center_type", centerType)
            intent.putExtra("box_size", boxSize)
            startActivity(intent)
        }else{
            MessageToaster.show(this@CardOrPwdActivity, "NULL")
        }
    }

    override fun setupViews() {
        binding.tvHint.text = highlightText(
            resources.getString(R.string.text_box_hint),
            resources.getString(R.string.text_box_hint_start),
            resources.getString(R.string.text_box_hint_end),
            resources.getColor(R.color.app_orange))
        getPresenter().onProgress(15)
        // Missing extras give a center type of 0 and a null boxSize, and a null boxSize selects
        // defaultCount below.
        centerType = intent.getIntExtra("center_type", 0)
        boxSize =  intent.getStringExtra("box_size")
        bindClicks()
        // The config must already be loaded, or the !! throws a NullPointerException here.
        val bean = getPresenter().config !!
        if(bean.isUseCard){
            openWayCount ++
            defaultType = cardType
            binding.ivCard.visibility = View.VISIBLE
        }else{
            binding.ivCard.visibility = View.GONE
        }
        if(bean.isUsePwd){
            openWayCount ++
            defaultType = pwdType
            binding.ivPwd.visibility = View.VISIBLE
        }else{
            binding.ivPwd.visibility = View.GONE
        }
        // Only one way to open is enabled: go there directly
        if(openWayCount == 1){
            openPage(defaultType)
            // Finishing after the redirect removes this chooser from the back stack, so Back skips
            // it.
            finish()
        }else{
            // For example, box_size "MIDDLE" shows middleCount, while an unknown or missing size
            // shows defaultCount. This also runs when neither option is enabled and both buttons
            // are hidden.
            val freeCount = when (boxSize) {
                "SMALL" -> getPresenter().smallCount
                "MIDDLE" -> getPresenter().middleCount
                "BIG" -> getPresenter().bigCount
                "LOCK" -> getPresenter().lockCount
                else -> getPresenter().defaultCount
            }
            binding.tvCount.text  = String.format(resources.getString(R.string.text_box_can_use_count), freeCount)
        }
    }

    override fun setupPresenter() {
    }

    private val presenterLazy = inject<CountdownPresenter>()
    override fun getPresenter(): CountdownPresenter {
        return presenterLazy.value
    }

    override fun createBinding() = ActivityCardOrPwdBinding.inflate(layoutInflater)

    override fun showError(time: String) {
        super.showError(time)
        binding.tvTime.text = time
    }

    /**
     * Ending the loading state also closes the screen.
     */
    override fun hideLoading() {
        super.hideLoading()
        finish()
    }
}
