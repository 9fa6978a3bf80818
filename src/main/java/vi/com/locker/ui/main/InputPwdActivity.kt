/*
 * Four-digit pickup-code keypad. Digit keys append to inputCode, up to four characters, and every
 * change redraws the four digit views through updateDigitViews. The tvDelete key deletes the last
 * digit until four are entered, then submits the code through BoxOpener.openByCode with the
 * BoxRecorder flags. setupViews fills in the hotel name, service phone and QR image, binds the
 * keys and reports progress 90. showError turns the back button into a back-home countdown, and
 * hideLoading finishes the screen.
 */
package vi.com.locker.ui.main

import android.view.View
import box.BoxOpener
import contract.LockView
import app.databinding.ActivityInputPwdBinding
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.LockerPresenter
import app.rx.BoxRecorder
import util.getServicePhone
import util.loadImage
import vi.com.locker.R

class InputPwdActivity : BaseActivity<ActivityInputPwdBinding>(), LockView {



    private fun showDeviceInfo() {
        // Because of the safe call, a missing config leaves the hotel name empty instead of
        // throwing.
        binding.tvHotelName.text = getPresenter().config?.zhName
        binding.tvKf.text = getServicePhone(this, getPresenter().config)
        binding.tvHintTitle.text = resources.getString(R.string.text_pickup_code_title)
        showQrCode()
        // At start-up inputCode is empty, so this blanks all four digit views.
        updateDigitViews()
    }

    private fun showQrCode() {
        val info = getPresenter().deviceInfo
        // qr is null whenever deviceInfo is null, and loadImage then receives that null.
        val qrPayload = info?.qr
        binding.tvScanBox.loadImage(this, qrPayload)
    }

    private fun updateDigitViews() {
        val digitViews = listOf(
            binding.tvCode1,
            binding.tvCode2,
            binding.tvCode3,
            binding.tvCode4
        )
        // getOrNull pads missing positions with empty text. For example, inputCode "37" shows "3",
        // "7", "" and "".
        digitViews.forEachIndexed { index, textView ->
            textView.text = inputCode.getOrNull(index)?.toString().orEmpty()
        }
    }

    private fun bindKeys() {
        binding.layoutTime.setOnClickListener {
            it.onBackClick()
        }
        binding.tvClear.setOnClickListener {
            it.onClearClick()
        }
        // The delete key is wired to onConfirmClick, which also submits the code.
        binding.tvDelete.setOnClickListener {
            it.onConfirmClick()
        }
        binding.tv0.setOnClickListener {
            it.onKey0Click()
        }
        binding.tv1.setOnClickListener {
            it.onKey1Click()
        }
        binding.tv2.setOnClickListener {
            it.onKey2Click()
        }
        binding.tv3.setOnClickListener {
            it.onKey3Click()
        }
        binding.tv4.setOnClickListener {
            it.onKey4Click()
        }
        binding.tv5.setOnClickListener {
            it.onKey5Click()
        }
        binding.tv6.setOnClickListener {
            it.onKey6Click()
        }
        binding.tv7.setOnClickListener {
            it.onKey7Click()
        }
        binding.tv8.setOnClickListener {
            it.onKey8Click()
        }
        binding.tv9.setOnClickListener {
            it.onKey9Click()
        }
    }

    private fun View.onBackClick() {
        finish()
    }

    private fun View.onClearClick() {
        clearInput()
    }

    // Submits once four digits are entered, otherwise removes the last one
    private fun View.onConfirmClick() {
        // For example, "123" becomes "12", while "1234" is submitted unchanged.
        if (inputCode.length == 4) {
            submitCode()
        } else {
            deleteLastDigit()
        }
    }

    private fun View.onKey0Click() {
        appendDigit("0")
    }

    private fun View.onKey1Click() {
        appendDigit("1")
    }

    private fun View.onKey2Click() {
        appendDigit("2")
    }

    private fun View.onKey3Click() {
        appendDigit("3")
    }

    private fun View.onKey4Click() {
        appendDigit("4")
    }

    private fun View.onKey5Click() {
        appendDigit("5")
    }

    private fun View.onKey6Click() {
        appendDigit("6")
    }

    private fun View.onKey7Click() {
        appendDigit("7")
    }

    private fun View.onKey8Click() {
        appendDigit("8")
    }

    private fun View.onKey9Click() {
        appendDigit("9")
    }

    override fun setupViews() {
        showDeviceInfo()
        bindKeys()
        getPresenter().onProgress(90)
    }

    override fun setupPresenter() {
    }

    override fun refresh() {
    }

    override fun hideLoading() {
        super.hideLoading()
        finish()
    }

    override fun showError(time: String) {
        super.showError(time)
        binding.tvTime.text = resources.getString(R.string.text_back_home) + "(" + time + ")"
    }

    private fun appendDigit(number: String) {
        // A fifth key press is ignored, though the views are still redrawn.
        if (inputCode.length < 4) {
            inputCode += number
        }
        updateDigitViews()
    }

    private fun deleteLastDigit() {
        // Deleting from an empty code is a no-op and skips the redraw.
        if (inputCode.isEmpty()) {
            return
        }
        inputCode = inputCode.substring(0, inputCode.length - 1)
        updateDigitViews()
    }

    private fun clearInput() {
        inputCode = ""
        updateDigitViews()
    }

    fun submitCode() {
        // Sends the current inputCode as it is; the code is not cleared here.
        BoxOpener.openByCode(this, inputCode, BoxRecorder.userFree, BoxRecorder.openByKey)
    }

    private val presenterLazy = inject<LockerPresenter>()
    override fun getPresenter(): LockerPresenter {
        return presenterLazy.value
    }

    override fun createBinding() = ActivityInputPwdBinding.inflate(layoutInflater)

    /**
     * Holds zero to four digit characters. Only appendDigit, deleteLastDigit and clearInput change
     * it, and each redraws the views.
     */
    private var inputCode: String = ""
}
