/*
 * Card reading screen that waits for the first valid card frame on the serial port and acts on it
 * according to center_type. Value 0 stores into a free box of the requested size, and value 1
 * opens the box whose code is the card number. Any other value returns the card number to the
 * caller. Presenter ticks through showError update the time text and swap the card image, and
 * hideLoading closes the screen.
 */
package vi.com.locker.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.vi.vioserial.COMSerial
import com.vi.vioserial.listener.OnComDataListener
import app.config.AppConfig
import app.rx.AppLogger
import app.rx.BoxController
import app.rx.BoxRecorder
import box.BoxOpener
import contract.LockView
import app.databinding.ActivityReadCardBinding
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.LockerPresenter
import util.highlightText
import util.isValidCardResponse
import vi.com.locker.R
import toast.MessageToaster

/**
 * 读卡界面
 */
class ReadCardActivity : BaseActivity<ActivityReadCardBinding>(), LockView, OnComDataListener {

    /**
     * Set once a valid card is accepted, so later frames are ignored.
     */
    private var cardHandled = false
    private var isChinese = false
    /**
     * 0 stores, 1 opens by card, and any other value returns the card number as an activity
     * result.
     */
    private var centerType = 0
    private var animFrame = 0

    /**
     * May be null when the caller passes no size. It is handed to findBox as is.
     */
    private var boxSize: String? = null

    /** 获取控制器实例 */
    override fun getPresenter(): LockerPresenter = lockerPresenter

    private val lockerPresenter: LockerPresenter by inject()

    override fun createBinding(): ActivityReadCardBinding = ActivityReadCardBinding.inflate(layoutInflater)

    /** 设置控制器 */
    override fun setupPresenter() {}

    /** 初始化 View */
    override fun setupViews() {
        binding.textView.text = highlightText(
                resources.getString(R.string.text_read_idcard),
                resources.getString(R.string.text_read_idcard_tip1),
                null,
                resources.getColor(R.color.app_orange)
            )

        centerType = intent.getIntExtra("center_type", 0)
        boxSize = intent.getStringExtra("box_size")
        isChinese = resources.configuration.locale.language == "zh"

        getPresenter().onProgress(12)
        // Removed again in onDestroy.
        COMSerial.instance().addDataListener(this)

        binding.mBtnBack.setOnClickListener(::closeOnClick)
    }

    private fun closeOnClick(v: View) {
        finish()
    }

    /** 销毁 */
    override fun onDestroy() {
        super.onDestroy()
        COMSerial.instance().removeDataListener(this)
    }

    /** 重写隐藏loading，完成操作后关闭页面 */
    override fun hideLoading() {
        super.hideLoading()
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showError(time: String?) {
        super.showError(time)
        // Each tick swaps images: frame 1 shows ic_card2, frame 2 shows ic_card1.
        binding.mIvCard.setImageResource(if (++animFrame % 2 == 0) R.mipmap.ic_card1 else R.mipmap.ic_card2)

        binding.mTvTime.text = time
    }

    override fun comDataBack(com: String, hexData: String) {
        // Frames shorter than 4 characters are dropped silently. Longer invalid ones show a
        // warning.
        if (cardHandled || hexData.length < 4) return

        // Only the check uses upper case. The original hexData is passed on.
        val received = hexData.uppercase()
        if (!received.isValidCardResponse()) {
            MessageToaster.showWarning(this, resources.getString(R.string.text_used_mycard))
            return
        }
        AppLogger.info("Vii", "isSuccess:$hexData")
        // Set before dispatch, so a second frame arriving while the screen closes does nothing.
        cardHandled = true
        //分配操作界面
        when (centerType) {
            0 -> onCardRead(hexData);
            1 -> onNfcCardRead(hexData);
            else ->
                Intent().run {
                    putExtra("card_number", hexData)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
        }
    }

    fun onNfcCardRead(cardNumber: String?) {
        // Takes out what the card holds, as a code does; an unknown card opens nothing.
        if (BoxOpener.openByCode(this, cardNumber.orEmpty(), BoxRecorder.userFree, BoxRecorder.openByCard) >= 0) finish()
    }

    /** 读卡完成后回掉 */
    private fun onCardRead(cardNumber: String) {
        // A free box of the chosen size takes the card number as its code; with none the no-box page shows.
        val box = lockerPresenter.findBox(boxSize, AppConfig.boxFilter())
        // The key number is set before recording. When no box is found, TipsBoxActivity still
        // opens with a null it_data.
        if (box != null) {
            box.keyNum = cardNumber
            BoxController.recordOpen(box, cardNumber, BoxRecorder.userFree, BoxRecorder.openByCard)
        }
        startActivity(Intent(this, TipsBoxActivity::class.java).putExtra("it_data", box).putExtra("center_type", 0))
        finish()
    }

    override fun refresh() {
    }
}
