/*
 * Reads codes typed into an edit field by a scanner and uses them to store or retrieve a box. Each
 * text change restarts a 600 ms timer, and when input pauses that long processInput takes the
 * text, clears the field and routes the code by center_type: 0 claims a free small box under that
 * code, while other values look up the box that holds it. When a fee applies the flow continues in
 * PayQRActivity; otherwise the box is updated, its lock opened and the use logged here, then
 * TipsBoxActivity is shown. The 30-second countdown and the back button both cancel any pending
 * scan before closing.
 */
package vi.com.locker.ui.main

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import app.rx.DateUtil
import org.koin.android.ext.android.inject
import app.presenter.BoxPresenter
import app.config.AppConfig
import app.mvp.BaseActivity
import contract.ScanView
import app.databinding.ActivityScanBinding
import app.rx.BoxRecorder
import app.locker.util.BoxFeeUtils
import app.rx.BoxController
import vi.com.locker.R
import vi.com.locker_base.model.bean.BoxBean
import toast.MessageToaster

/**
 * 扫码界面
 * 接收扫码枪输入
 */
class ScanActivity : BaseActivity<ActivityScanBinding>(), ScanView {

    private var centerType = 0 // 0-存柜 1-取柜
    private var isChinese = false
    
    // 处理延迟输入的Handler
    private val handler = Handler()
    /**
     * One shared instance, so removeCallbacks can cancel a pending check posted earlier on the
     * same handler.
     */
    private val checkRunnable = Runnable { processInput() }

    private val boxPresenter: BoxPresenter by inject()

    override fun getPresenter(): BoxPresenter {
        return boxPresenter
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): ActivityScanBinding = ActivityScanBinding.inflate(layoutInflater)

    override fun setupViews() {
        centerType = intent.getIntExtra("center_type", 0)
        isChinese = resources.configuration.locale.language == "zh"
        
        // 初始化输入辅助工具
        binding.mEtCode.showSoftInputOnFocus = false

        // 添加文本变化监听器
        binding.mEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Debounce: a scanner enters a code as a burst of characters, so each change
                // cancels the pending check; with characters arriving 20 ms apart, only the last
                // one schedules the check that runs 600 ms later on the full code.
                handler.removeCallbacks(checkRunnable)
                // Clearing the field after processing runs this watcher with empty text, which
                // only cancels and schedules nothing, so a code is not processed twice.
                if (s.toString().isNotEmpty() && s.isNotEmpty()) {
                    handler.postDelayed(checkRunnable, 600)
                }
            }
        })

        binding.mBtnBack.setOnClickListener { onBackClicked() }
        
        presenter.startCountdown(30)
    }

    override fun onEmpty() {
    }

    private fun processInput() {
        val scanCode = binding.mEtCode.text.toString().trim()
        processScanCode(scanCode)
        binding.mEtCode.setText("")
    }

    /**
     * 处理扫描结果
     */
    private fun processScanCode(result: String) {
        var code = result.trim()
        // Inner spaces are removed as well, so "AB 12" and "AB12" match the same box.
        code = code.replace(" ", "")

        // A scan made only of whitespace ends here.
        if (code.isNullOrEmpty()) {
            MessageToaster.show(this, "未扫描到条码信息")
            return
        }

        if (centerType == 0) {
            openSmallBox(code)
        } else {
            openBoxForScan(code)
        }
    }

    /**
     * 打开小储物柜
     */
    private fun openSmallBox(smallCode: String) {
        // A code that already holds a box cannot store another; the tips screen shows that message
        // instead.
        if (presenter.findBoxByKey(smallCode) != null) {
            val tipsString = resources.getString(R.string.text_no_small_box)
            val intent = Intent(this, TipsBoxActivity::class.java)
            intent.putExtra("it_tips", tipsString)
            startActivity(intent)
            finish()
        } else {
            // The scanned code becomes the free box's key before pricing, so both PayQRActivity
            // and the record carry it.
            val bean: BoxBean? = presenter.findFreeBox("SMALL", AppConfig.boxFilter())
            if (bean != null) {
                bean.keyNum = smallCode
                // A positive base price sends the box to payment in storing mode; there it is
                // marked in use only after payment succeeds.
                if (BoxFeeUtils.getBasePrice(bean) > 0) {
                    // 有小柜子了，进行支付
                    val intent = Intent(this, PayQRActivity::class.java)
                    intent.putExtra("center_type", 0)
                    intent.putExtra("box_bean", bean)
                    startActivity(intent)
                } else {
                    // 无需预付，直接打开暂存柜
                    // The box is in use from now on, like a box stored by code on the other screens.
                    bean.isUse = true
                    bean.useTime = DateUtil.currentMillis()
                    presenter.updateBox(bean)
                    BoxController.openBox(bean.guiNum, bean.openID)

                    BoxRecorder.saveRecord(
                        bean.id, 
                        BoxRecorder.userFree,
                        bean.keyNum, 
                        BoxRecorder.openByKey,
                        BoxRecorder.boxUseNormal,
                        bean.useTime, 
                        0,
                        bean.size
                    )

                    val intent = Intent(this, TipsBoxActivity::class.java)
                    intent.putExtra("it_data", bean)
                    startActivity(intent)
                }
                // Both branches close this screen, so the toast below is reached only when no free
                // box was found.
                finish()
                return
            }
            MessageToaster.show(this, resources.getString(R.string.text_no_box))
        }
    }

    /**
     * 根据扫码打开储物柜
     */
    private fun openBoxForScan(code: String) {
        // Retrieval treats the scanned code as the box's key.
        val bean = presenter.findBoxByKey(code)
        if (bean == null) {
            MessageToaster.show(this, resources.getString(R.string.text_box_error2))
            return
        }
        
        // A lockStatus of 1 blocks retrieval and shows the locked message instead of opening the
        // box.
        if (bean.lockStatus == 1) {
            val tipsString = resources.getString(R.string.text_box_lock_tip)
            val intent = Intent(this, TipsBoxActivity::class.java)
            intent.putExtra("it_tips", tipsString)
            startActivity(intent)
            finish()
            return
        }
        
        // Chargeable boxes go to PayQRActivity in retrieving mode, which logs, frees and opens the
        // box after payment.
        if (BoxFeeUtils.isChargeable(bean)) {
            val intent = Intent(this, PayQRActivity::class.java)
            intent.putExtra("center_type", 1)
            intent.putExtra("box_bean", bean)
            startActivity(intent)
            finish()
        } else {
            // 直接打开储物柜
            BoxRecorder.saveRecord(
                bean.id, 
                BoxRecorder.userFree,
                bean.keyNum,
                BoxRecorder.openByKey,
                BoxRecorder.boxUseNormal,
                bean.useTime, 
                0,
                bean.size
            )
            // The record above uses the key and useTime before they are cleared; the box is then
            // freed and saved before its lock opens.
            bean.keyNum = ""
            bean.isUse = false
            bean.useTime = 0
            presenter.updateBox(bean)
            BoxController.openBox(bean.guiNum, bean.openID)

            val intent = Intent(this, TipsBoxActivity::class.java)
            intent.putExtra("it_data", bean)
            startActivity(intent)
            finish()
        }
    }

    override fun showStatus(status: String?) {
        super.showStatus(status)
        binding.mTvStatus.text = status
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClicked() {
        // A scan still pending must not open a box after the screen has closed.
        handler.removeCallbacks(checkRunnable)
        finish()
    }

    override fun onCountdownFinished() {
        super.onCountdownFinished()
        // Cancelling here means a scan that arrives just before timeout cannot open a box after
        // the screen has closed.
        handler.removeCallbacks(checkRunnable)
        finish()
    }
}
