/*
 * Lets an operator edit the stored tariff. initViews reads the PriceBean from the Koin-provided
 * preferences helper, checks the matching radio buttons and fills the text fields. onSaveClick
 * reads the fields back into a new PriceBean, stores it, publishes it through MqttManager and
 * closes the screen. The two radio groups keep timeType and payType in fields that the save path
 * copies into the bean, so the last checked option is what gets saved, or the loaded value if
 * nothing was picked. Money fields go in and out as integer hundredths, and users in group V2 or
 * V3 cannot press save.
 */
package vi.com.locker.ui.set

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import org.koin.core.context.GlobalContext
import app.binding.PriceSetBinding
import vi.com.locker_base.helper.component.MqttManager
import app.rx.AppUtils
import app.rx.AppLogger
import vi.com.locker.R
import device.DeviceSession
import app.mvp.BaseBindingActivity
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.PriceBean
import toast.MessageToaster
import vi.com.locker_base.model.prefs.ImplPreferencesHelper
import kotlin.math.roundToInt

class PriceSetActivity : BaseBindingActivity<PriceSetBinding>() {

    /**
     * Code saved as PriceBean.timeType: 0 for mRbFree, 1 for mRbHour and 2 for mRbDay. It is set
     * from the loaded bean first, then by onTimeTypeChanged.
     */
    private var timeType = 0
    /**
     * Code saved as PriceBean.payType: 0 for mRbWayFront and 1 for mRbWayQr.
     */
    private var payType = 0

    private var inputMethodManager: InputMethodManager? = null
    /**
     * Resolved from Koin in initViews; when it is null, onSaveClick skips storing but still
     * publishes.
     */
    private var priceStore: ImplPreferencesHelper? = null
    /**
     * Only read during initViews; saving builds a fresh PriceBean instead of editing this one.
     */
    private lateinit var mPriceBean: PriceBean

    private fun setClickListeners() {
        binding.mBtnBack.setOnClickListener { v -> onBackClick(v) }
        binding.mBtnOK.setOnClickListener { v -> onSaveClick(v) }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Every field is parsed before anything is stored. Text such as "abc" in any field, or "1.5"
     * in the begin time, throws NumberFormatException, which is a RuntimeException, so nothing is
     * stored or published and the fail toast shows. Either way the screen closes at the end.
     */
    private fun onSaveClick(v: View) {
        try {
            val beginTimeStr = binding.mEtBeginTime.text.toString()
            val beginPriceStr = binding.mEtBeginMoney.text.toString()
            val bigPriceStr = binding.mEtBigPrice.text.toString()
            val bigMaxStr = binding.mEtBigMaxPrice.text.toString()
            val midPriceStr = binding.mEtMidPrice.text.toString()
            val midMaxStr = binding.mEtMidMaxPrice.text.toString()
            val smallPriceStr = binding.mEtSmallPrice.text.toString()
            val smallMaxStr = binding.mEtSmallMaxPrice.text.toString()
            val lockPriceStr = binding.mEtLockPrice.text.toString()
            val lockMaxStr = binding.mEtLockMaxPrice.text.toString()
            val price = PriceBean()
            price.timeType = timeType
            price.payType = payType
            // Begin time is a whole number and is not scaled. An empty field gives 0, while a
            // decimal point or spaces make toInt throw.
            price.beginTime = if (TextUtils.isEmpty(beginTimeStr)) {
                0
            } else {
                beginTimeStr.toInt()
            }
            // Amounts are typed with decimals and stored as integers times 100, so "12.5" becomes
            // 1250. roundToInt absorbs the float error, so "2.10" is 210.
            price.beginPrice = if (TextUtils.isEmpty(beginPriceStr)) {
                0
            } else {
                (beginPriceStr.toFloat() * 100).roundToInt()
            }
            price.bigPrice = if (TextUtils.isEmpty(bigPriceStr)) {
                0
            } else {
                (bigPriceStr.toFloat() * 100).roundToInt()
            }
            price.bigMax = if (TextUtils.isEmpty(bigMaxStr)) {
                0
            } else {
                (bigMaxStr.toFloat() * 100).roundToInt()
            }
            price.midPrice = if (TextUtils.isEmpty(midPriceStr)) {
                0
            } else {
                (midPriceStr.toFloat() * 100).roundToInt()
            }
            price.midMax = if (TextUtils.isEmpty(midMaxStr)) {
                0
            } else {
                (midMaxStr.toFloat() * 100).roundToInt()
            }
            price.smallPrice = if (TextUtils.isEmpty(smallPriceStr)) {
                0
            } else {
                (smallPriceStr.toFloat() * 100).roundToInt()
            }
            price.smallMax = if (TextUtils.isEmpty(smallMaxStr)) {
                0
            } else {
                (smallMaxStr.toFloat() * 100).roundToInt()
            }
            price.lockPrice = if (TextUtils.isEmpty(lockPriceStr)) {
                0
            } else {
                (lockPriceStr.toFloat() * 100).roundToInt()
            }
            price.lockMax = if (TextUtils.isEmpty(lockMaxStr)) {
                0
            } else {
                (lockMaxStr.toFloat() * 100).roundToInt()
            }
            // The log line and the store only run when the helper was resolved.
            priceStore?.let {
                AppLogger.log("保存Price = $price")
                it.price = price
            }
            // If publishing throws, the new price is already stored locally, yet the fail toast is
            // shown.
            MqttManager.publish(MqttData.uploadPrice(price))
            MessageToaster.show(resources.getString(R.string.text_save_success))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            MessageToaster.show(resources.getString(R.string.text_save_fail))
        }
        finish()
    }

    /**
     * Maps the checked button to timeType and swaps the money and time labels. Free and day share
     * the rent labels, while hour uses the deposit labels. An id outside these three leaves the
     * field and the labels unchanged.
     */
    private fun onTimeTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.mRbDay -> {
                timeType = 2
                binding.mTvMoneyTitle.text = resources.getString(R.string.text_rent_ratio)
                binding.mTvTime.text = resources.getString(R.string.text_rent_per_day)
            }
            R.id.mRbFree -> {
                timeType = 0
                binding.mTvMoneyTitle.text = resources.getString(R.string.text_rent_ratio)
                binding.mTvTime.text = resources.getString(R.string.text_rent_per_day)
            }
            R.id.mRbHour -> {
                timeType = 1
                binding.mTvMoneyTitle.text = resources.getString(R.string.text_deposit_ratio)
                binding.mTvTime.text = resources.getString(R.string.text_deposit_per_time)
            }
        }
    }

    /**
     * An id other than these two leaves payType as it was.
     */
    private fun onPayTypeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.mRbWayFront -> {
                payType = 0
            }
            R.id.mRbWayQr -> {
                payType = 1
            }
        }
    }

    override fun initViews() {
        setClickListeners()

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        priceStore = GlobalContext.get().get()
        // Both !! throw if Koin has no helper or no price has been stored, so the screen cannot
        // open without a saved PriceBean.
        mPriceBean = priceStore!!.price!!
        AppLogger.log("Price = $mPriceBean")

        // Any timeType other than 1 or 2 checks the rent button. The field still keeps the loaded
        // value until the user picks another option.
        // The layout's buttons: free = rent, hour = deposit, day = insurance; pay at the front desk =
        // WeChat, by QR = Alipay.
        mPriceBean.let {
            timeType = it.timeType
            when (timeType) {
                1 -> {
                    binding.mRbHour.isChecked = true
                    binding.mTvMoneyTitle.text = resources.getString(R.string.text_deposit_ratio)
                    binding.mTvTime.text = resources.getString(R.string.text_deposit_per_time)
                }
                2 -> {
                    binding.mRbDay.isChecked = true
                    binding.mTvMoneyTitle.text = resources.getString(R.string.text_rent_ratio)
                    binding.mTvTime.text = resources.getString(R.string.text_rent_per_day)
                }
                else -> {
                    binding.mRbFree.isChecked = true
                    binding.mTvMoneyTitle.text = resources.getString(R.string.text_rent_ratio)
                    binding.mTvTime.text = resources.getString(R.string.text_rent_per_day)
                }
            }
            payType = it.payType
            // A payType other than 0 or 1 checks neither button, and it is saved back unchanged
            // unless the user picks one.
            when (payType) {
                0 -> {
                    binding.mRbWayFront.isChecked = true
                }
                1 -> {
                    binding.mRbWayQr.isChecked = true
                }
            }
            // Stored hundredths are turned back into text by the bean's parseDecimal; begin time
            // is shown as its plain integer.
            binding.mEtBeginMoney.setText(it.parseDecimal(it.beginPrice))
            binding.mEtBeginTime.setText(it.beginTime.toString())
            binding.mEtBigPrice.setText(it.parseDecimal(it.bigPrice))
            binding.mEtBigMaxPrice.setText(it.parseDecimal(it.bigMax))
            binding.mEtMidPrice.setText(it.parseDecimal(it.midPrice))
            binding.mEtMidMaxPrice.setText(it.parseDecimal(it.midMax))
            binding.mEtSmallPrice.setText(it.parseDecimal(it.smallPrice))
            binding.mEtSmallMaxPrice.setText(it.parseDecimal(it.smallMax))
            binding.mEtLockPrice.setText(it.parseDecimal(it.lockPrice))
            binding.mEtLockMaxPrice.setText(it.parseDecimal(it.lockMax))
        }

        // Throws if the session has no user. Groups V2 and V3 can see the values, but the dimmed
        // OK button cannot be pressed.
        val user = DeviceSession.getUser()!!
        if (user.group == "V3" || user.group == "V2") {
            binding.mBtnOK.alpha = 0.2f
            binding.mBtnOK.isEnabled = false
        }

        // The listeners are attached after the initial checks, so setting isChecked above does not
        // run the handlers; that is why the labels were set by hand there.
        binding.mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTimeTypeChanged(group, checkedId)
        }
        binding.mRadioGroupWay.setOnCheckedChangeListener { group, checkedId ->
            onPayTypeChanged(group, checkedId)
        }
    }

    override fun setupViews() {
    }

    /**
     * Acts on a press for which AppUtils.isOutsideView reports false against mBtnOK while the
     * window's soft input mode is not SOFT_INPUT_STATE_HIDDEN. In that case it hides the keyboard
     * from the focused view, if there is one. The event is always passed on to the normal dispatch
     * afterward.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val view = this@PriceSetActivity.currentFocus
                if (!AppUtils.isOutsideView(binding.mBtnOK, ev)) {
                    val attributes = window.attributes
                    if (attributes.softInputMode !=
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                        if (view != null) {
                            inputMethodManager?.hideSoftInputFromWindow(
                                view.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun createBinding(): PriceSetBinding {
        return PriceSetBinding.inflate(layoutInflater)
    }
}
