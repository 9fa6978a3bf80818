/*
 * Runs a numeric keypad screen for a four-digit code, in one of two modes picked by the
 * "center_type" extra. In mode 0 the code is typed twice into two rows of cells and checked
 * against codes already in use through the presenter. When both entries match, a box from the
 * presenter is opened with BoxOperator.dropMeal and a tips screen is shown through ARouter. In the
 * other mode the second row is hidden and one code is passed to BoxOperator.pickUpMeal. The
 * lengths of firstPin and confirmPin index into pinViews and confirmViews, so setupPinViews must
 * run before any digit is typed.
 */
package vi.com.locker.ui.meal

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.mvp.BaseActivity
import box.BoxOperator
import app.config.AppConfig
import contract.LockView
import app.databinding.ActivityInputPhoneBinding
import app.presenter.LockerPresenter
import app.rx.BoxRecorder
import toast.MessageToaster
import vi.com.locker.R
import vi.com.locker_base.model.bean.BoxBean
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.android.ext.android.inject

class InputPhoneActivity : BaseActivity<ActivityInputPhoneBinding>(), LockView {
    /**
     * Box for a drop-off: filled during setup in mode 0, looked up again on confirm, and null when
     * no box is found.
     */
    private var selectedBox: BoxBean? = null
    // 0: a new pin is entered twice, otherwise an existing pin is entered once
    private var centerType = 0
    /**
     * Cells for the first entry, rebuilt by setupPinViews; the next free cell is at index
     * firstPin.length.
     */
    private val pinViews = ArrayList<TextView>()
    /**
     * Cells for the repeat entry, which only mode 0 shows.
     */
    private val confirmViews = ArrayList<TextView>()
    private val pinLength = 4
    private val presenterLazy =
        inject<LockerPresenter>()

    override fun createBinding(): ActivityInputPhoneBinding {
        return ActivityInputPhoneBinding.inflate(layoutInflater)
    }
    /**
     * Digits typed so far; the length picks the next cell and tells when the code is complete.
     */
    private var firstPin = ""
    private var confirmPin = ""

    /**
     * Clears one row per call: the confirm row if it holds any digit, otherwise the first row.
     * With firstPin "1234" and confirmPin "12", one press empties confirmPin, and a second press
     * empties firstPin. The enter key is set back to its normal look in both cases.
     */
    private fun clearInput() {
        updateConfirmButton(false)
        if (confirmPin.length > 0) {
            confirmPin = ""
            confirmViews.forEach {
                it.text = ""
            }
        } else {
            firstPin = ""
            pinViews.forEach {
                it.text = ""
            }
        }
    }

    override fun getPresenter(): LockerPresenter =
        presenterLazy.value

    override fun setupPresenter() {

    }

    override fun refresh() {

    }



    /**
     * Cells and click handlers are built before the mode is read. Mode 0 picks a box at once, and
     * any other mode hides the confirm row and its hint.
     */
    override fun setupViews() {
        setupPinViews()
        bindClicks()
        centerType=intent.getIntExtra( "center_type", 0)
        when(centerType){
            0 ->{
                selectedBox= presenter.findBox(null,AppConfig.clockBoxType)
            }
            else ->{
                binding.tvHintPwd2.visibility=View.GONE
                binding.layout2.visibility=View.GONE
            }
        }
        presenter.onProgress(30)
    }


    private fun bindClicks() {
        binding.btnBack.setOnClickListener { finish() }
        binding.tvClear.setOnClickListener { clearInput() }
        // The enter key submits in the way set by the mode read in setupViews.
        binding.tvEnt.setOnClickListener {
            when(centerType){
                0 ->{
                    confirmNewPin()
                }
                else ->{
                    pickUpMeal()
                }
            }

        }
        binding.tv0.setOnClickListener { inputDigit("0") }
        binding.tv1.setOnClickListener { inputDigit("1") }
        binding.tv2.setOnClickListener { inputDigit("2") }
        binding.tv3.setOnClickListener { inputDigit("3") }
        binding.tv4.setOnClickListener { inputDigit("4") }
        binding.tv5.setOnClickListener { inputDigit("5") }
        binding.tv6.setOnClickListener { inputDigit("6") }
        binding.tv7.setOnClickListener { inputDigit("7") }
        binding.tv8.setOnClickListener { inputDigit("8") }
        binding.tv9.setOnClickListener { inputDigit("9") }
    }

    /**
     * Old cells are removed first so that a repeat call does not double the rows. Sizes are in dp
     * and turned into pixels: at density 2.0, 45 dp gives 90 px cells with 8 px margins. Both rows
     * share the one params object.
     */
    private fun setupPinViews() {
        binding.layout1.removeAllViews()
        binding.layout2.removeAllViews()

        pinViews.clear()
        confirmViews.clear()

        val size = (45 * resources.displayMetrics.density).toInt()
        val margin = (4 * resources.displayMetrics.density).toInt()

        val params = LinearLayout.LayoutParams(size, size).apply {
            marginEnd = margin
            gravity = Gravity.CENTER
        }

        for (i in 1..pinLength) {
            val pinTV = TextView(this).apply {
                text = ""
                setTextColor(this.resources.getColor(R.color.white))
                includeFontPadding = false
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, this.resources.displayMetrics)
                layoutParams = params
                gravity = Gravity.CENTER
                setTypeface(null, Typeface.BOLD)
                setBackgroundResource(R.drawable.rect_input)
            }
            pinViews.add(pinTV)
            binding.layout1.addView(pinTV)

            val confirmTV = TextView(this).apply {
                text = ""
                setTextColor(this.resources.getColor(R.color.white))
                includeFontPadding = false
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, this.resources.displayMetrics)
                layoutParams = params
                gravity = Gravity.CENTER
                setTypeface(null, Typeface.BOLD)
                setBackgroundResource(R.drawable.rect_input)
            }
            confirmViews.add(confirmTV)
            binding.layout2.addView(confirmTV)
        }

    }

    /**
     * The first row fills before the confirm row. Bounds come from the cell counts, which equal
     * pinLength.
     */
    private fun inputDigit(number: String) {
        // Mode 1 fills only the first row and marks enter ready at four digits. Any other mode
        // moves on to the confirm row once the first row is full.
        when(centerType){
            1 ->{
                if (firstPin.length < pinViews.size) {
                    pinViews[firstPin.length].text = number
                    firstPin += number
                }
                updateConfirmButton(firstPin.length == pinLength)
            }
            else ->{
                if (firstPin.length < pinViews.size) {
                    pinViews[firstPin.length].text = number
                    firstPin += number
                } else if (confirmPin.length < confirmViews.size) {
                    confirmViews[confirmPin.length].text = number
                    confirmPin += number
                }
                // Each key press after the first entry is complete checks it again, so a code
                // already in use is refused right after its fourth digit. Because the confirm row
                // is still empty then, clearInput empties the first row.
                if (firstPin.length == pinLength){
                    if (presenter.isCodeInUse(firstPin)){
                        MessageToaster.alertTick(this, getString(R.string.text_ip_phone_exist))
                        clearInput()
                    }
                }
                // Here the enter key only looks ready when the repeat entry is full.
                updateConfirmButton((confirmPin.length == pinLength))
            }
        }

    }

    /**
     * Both entries must have pinLength digits and match before a box is used. The box is looked up again
     * at submit time.
     */
    private fun confirmNewPin() {
        val pin=firstPin
        val pinAgain=confirmPin
        if (pin.length != pinLength || pinAgain.length != pinLength){
            MessageToaster.alertTick(this, getString(R.string.text_ip_phone_end))
            return
        }
        if (pin!=pinAgain){
            MessageToaster.alertTick(this, getString(R.string.text_ip_not_same2))
            return
        }
        // The box id is put into the tips text shown after the drop. If no box is found, the tips
        // screen opens with it_error set to 1 instead. The screen closes in both cases.
        selectedBox= presenter.findBox(null,AppConfig.clockBoxType)
        selectedBox?.let {
            BoxOperator.dropMeal(it,pin,BoxRecorder.userAdmin,BoxRecorder.openByKey)
            val tips= String.format(getString(R.string.text_meal_open_drop),it.id)
            ARouter.getInstance().build("/app/tips_meal")
                .withString("it_tips", tips)
                .navigation()
            finish()
        }?: kotlin.run {
            val tips= getString(R.string.text_no_box)
            ARouter.getInstance().build("/app/tips_meal")
                .withString("it_tips", tips)
                .withInt("it_error",1)
                .navigation()
            finish()
        }

    }
    /**
     * Does nothing until four digits are typed; this activity is passed to BoxOperator along with
     * the code.
     */
    fun pickUpMeal(){
        if (firstPin.length != pinLength)return
        BoxOperator.pickUpMeal(this,firstPin,BoxRecorder.userAdmin,BoxRecorder.openByKey)
    }

    /**
     * Switches the enter key between a done background and a normal one; the text stays white in
     * both branches.
     */
    private fun updateConfirmButton(isFull: Boolean) {
        if (isFull) {
            binding.tvEnt.setBackgroundResource(R.drawable.style_number_btmright_done)
            binding.tvEnt.setTextColor(this.resources.getColor(R.color.white))
        } else {
            binding.tvEnt.setBackgroundResource(R.drawable.style_number_btmright)
            binding.tvEnt.setTextColor(Color.parseColor("#ffffff"))
        }
    }


    /**
     * Runs the base handling, then puts the given text in the time label.
     */
    override fun showError(time: String) {
        super.showError(time)
        binding.tvTime.text=time
    }

    /**
     * This screen closes whenever loading is hidden, after the base class has run.
     */
    override fun hideLoading() {
        super.hideLoading()
        finish()
    }
}
