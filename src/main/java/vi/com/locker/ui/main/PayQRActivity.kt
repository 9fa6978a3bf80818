/*
 * Shows the payment QR codes for one box and, once payment is reported, either starts or ends that
 * box's use. setupViews reads the box and mode from the intent, computes the amount once, shows
 * it, starts a 35-second countdown and publishes a request for QR codes over MQTT. The presenter
 * later calls showQrCodes with the reply and onPaymentSuccess when payment completes. The back
 * button or the end of the countdown closes every screen except MainActivity.
 */
package vi.com.locker.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import app.locker.util.BoxFeeUtils
import export.TimeFormatter
import org.koin.android.ext.android.inject
import app.mvp.BaseActivity
import contract.PayQrView
import app.databinding.ActivityPayQrBinding
import vi.com.locker_base.helper.component.MqttManager
import app.rx.BoxRecorder
import app.rx.DateUtil
import app.rx.BoxController
import util.QrImageLoader
import vi.com.locker.R
import vi.com.locker_base.helper.component.ActivityTracker
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.CP2
import vi.com.locker_base.model.bean.CP3
import vi.com.locker_base.model.bean.MqttData
import app.presenter.BoxPresenter

/**
 * 支付二维码界面
 * 显示支付二维码，等待支付完成
 */
class PayQRActivity : BaseActivity<ActivityPayQrBinding>(), PayQrView {

    /**
     * Amount computed in setupViews and reused as the logged payment; it is divided by 100 for
     * display, so 250 is shown as 2.5.
     */
    private var money = 0
    /**
     * Box passed in under "box_bean"; it is lateinit, so setupViews must run before any handler
     * reads it.
     */
    private lateinit var mBoxBean: BoxBean
    /**
     * 0 means payment opens a free box for storing; any other value means payment opens and
     * releases a box that is being retrieved.
     */
    private var centerType = 0
    /**
     * Payment type from the "it_data" extra, passed unchanged into the usage record.
     */
    private var payType = 0

    private val boxPresenter: BoxPresenter by inject()

    override fun getPresenter(): BoxPresenter {
        return boxPresenter
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): ActivityPayQrBinding = ActivityPayQrBinding.inflate(layoutInflater)

    override fun setupViews() {
        // 获取传入的参数
        centerType = intent.getIntExtra("center_type", 0)
        payType = intent.getIntExtra("it_data", 0)
        // The cast throws if the extra is missing or is not a BoxBean.
        mBoxBean = intent.getSerializableExtra("box_bean") as BoxBean

        presenter.startCountdown(35)

        val tips: String
        // A useTime of 0 marks a box not yet in use, so only the base price applies; otherwise the
        // fee comes from BoxFeeUtils.calculateFee and the hint also shows the formatted use time.
        if (mBoxBean.useTime == 0L) {
            money = BoxFeeUtils.getBasePrice(mBoxBean)
            tips = String.format(resources.getString(R.string.text_p_hint2), mBoxBean.id, (money / 100f))
        } else {
            money = BoxFeeUtils.calculateFee(mBoxBean)
            tips = String.format(resources.getString(R.string.text_p_hint), mBoxBean.id, TimeFormatter.format(mBoxBean.useTime, this), (money / 100f))
        }
        binding.mTvHint.text = tips

        // 发送获取支付二维码的消息
        MqttManager.publish(MqttData.getCP1(money, mBoxBean.id))

        binding.mBtnBack.setOnClickListener {
            onConfirmClicked()
        }
    }

    /**
     * Called with the MQTT reply; each image falls back to its plain payment icon when its QR
     * string is empty, and a null reply leaves both images unchanged.
     */
    override fun showQrCodes(cp: CP2?) {
        if (cp == null) return
        if (!TextUtils.isEmpty(cp.zfb_qr)) {
            val zfbBitmap: Bitmap? = QrImageLoader.createQrBitmap(this, cp.zfb_qr, R.mipmap.ic_pay_zfb)
            binding.mIvZfbQr.setImageBitmap(zfbBitmap)
        } else {
            binding.mIvZfbQr.setImageResource(R.mipmap.ic_pay_zfb)
        }
        if (!TextUtils.isEmpty(cp.wx_qr)) {
            val wxBitmap: Bitmap? = QrImageLoader.createQrBitmap(this, cp.wx_qr, R.mipmap.ic_pay_wx)
            binding.mIvWxQr.setImageBitmap(wxBitmap)
        } else {
            binding.mIvWxQr.setImageResource(R.mipmap.ic_pay_wx)
        }
    }

    /**
     * Leaves without paying by closing every tracked activity except the main screen.
     */
    private fun onConfirmClicked() {
        ActivityTracker.finishAllExcept(MainActivity::class.java)
    }

    override fun onPaymentSuccess(cp3: CP3) {
        // The mode read from center_type at start decides whether this payment begins or ends the
        // box's use.
        if (centerType == 0) {
            // 打开储物柜
            openBox(money)
        } else {
            // 开柜取物并释放储物柜
            backBox(money)
        }
    }

    override fun showStatus(status: String?) {
        super.showStatus(status)
        binding.mTvStatus.text = status
    }

    override fun onCountdownFinished() {
        super.onCountdownFinished()
        ActivityTracker.finishAllExcept(MainActivity::class.java)
    }

    /**
     * 打开储物柜
     */
    private fun openBox(money: Int) {
        // 真正打开储物柜
        mBoxBean.isUse = true
        // The start time is stored so that a later retrieval charges from this moment.
        mBoxBean.useTime = DateUtil.currentMillis()
        // The updated bean is persisted through the presenter before the lock is opened by cabinet
        // number and open ID.
        presenter.updateBox(mBoxBean)
        BoxController.openBox(mBoxBean.guiNum, mBoxBean.openID)

        // 记录操作日志
        BoxRecorder.saveRecord(
            mBoxBean.id, 
            BoxRecorder.userGuest,
            mBoxBean.keyNum, 
            BoxRecorder.openByKey,
            BoxRecorder.boxUseNormal,
            mBoxBean.useTime, 
            money,
            mBoxBean.size,
            payType
        )

        // The result screen receives the updated bean; finish removes this screen so going back
        // does not return to payment.
        val intent = Intent(this, TipsBoxActivity::class.java)
        intent.putExtra("it_data", mBoxBean)
        startActivity(intent)
        finish()
    }

    /**
     * 开柜取物并释放储物柜
     */
    private fun backBox(money: Int) {
        // 记录操作日志
        BoxRecorder.saveRecord(
            mBoxBean.id, 
            BoxRecorder.userGuest,
            null, 
            BoxRecorder.openByKey,
            BoxRecorder.boxUseNormal,
            mBoxBean.useTime, 
            money,
            mBoxBean.size,
            payType
        )
        // The record above is saved first, while useTime still holds the start time; the key is
        // then emptied and the box marked free so another user can take it.
        mBoxBean.keyNum = ""
        mBoxBean.isUse = false
        mBoxBean.useTime = 0
        presenter.updateBox(mBoxBean)
        BoxController.openBox(mBoxBean.guiNum, mBoxBean.openID)

        val intent = Intent(this, TipsBoxActivity::class.java)
        intent.putExtra("it_data", mBoxBean)
        startActivity(intent)
        finish()
    }
}
