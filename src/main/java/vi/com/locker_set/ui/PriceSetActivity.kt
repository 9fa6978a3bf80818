/*
 * Edits the locker pricing: a billing mode (free, hourly or daily), a payment way, a starting time
 * and price, and a price and maximum for each of the big, middle, small and lock entries.
 * setupViews reads the stored PriceBean from the Koin-held ImplPreferencesHelper and mirrors its
 * modes into radio buttons and labels and its amounts into text fields. It then attaches radio
 * listeners that keep timeType and payType in step with the user's choices. On OK the fields are
 * parsed into a new PriceBean, with money multiplied by 100, written back to the preferences and
 * published through MqttManager. The screen closes after either a success or a fail toast, and
 * users in group V2 or V3 get a disabled OK button.
 */
package vi.com.locker_set.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import app.mvp.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.PriceSetBinding
import device.DeviceSession
import org.koin.core.context.GlobalContext
import toast.MessageToaster
import app.rx.AppLogger
import app.rx.AppUtils
import kotlin.math.roundToInt
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper
import vi.com.locker_set.R

@Route(path = "/set/price_set")
class PriceSetActivity : BaseBindingActivity<PriceSetBinding>() {
    /**
     * Billing mode written on save: 1 for hourly, 2 for daily, 0 for the Free radio. It starts as
     * the stored value and afterwards follows the radio group.
     */
    private var timeType: Int = 0
    /**
     * Payment way written on save: 0 for mRbWayFront and 1 for mRbWayQr.
     */
    private var payType: Int = 0
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Used only by setupViews to fill the form; a save builds a fresh PriceBean instead of
     * changing this one.
     */
    private lateinit var priceBean: PriceBean
    /**
     * Fetched from Koin's global context in setupViews rather than injected by a delegate; null
     * only until then.
     */
    private var preferencesHelper: ImplPreferencesHelper? = null

    override fun createBinding(): PriceSetBinding {
        return PriceSetBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindClickListeners()
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        preferencesHelper =
            GlobalContext.get().get<ImplPreferencesHelper>()
        // Both the helper and its stored price are force-unwrapped, so setupViews needs a stored
        // PriceBean to exist.
        priceBean = preferencesHelper!!.price!!
        AppLogger.log("Price = " + priceBean)
        timeType = priceBean.timeType
        // The radios are checked here before their listeners are attached, so this does not fire
        // them. A stored value other than 1 or 2 checks Free, but timeType keeps that stored
        // number until the user picks a radio.
        when (timeType) {
            1 -> {
                binding.mRbHour.setChecked(true)
                binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_hour_price))
                binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_hour))
            }

            2 -> {
                binding.mRbDay.setChecked(true)
                binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_day_price))
                binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_day))
            }

            else -> {
                binding.mRbFree.setChecked(true)
                binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_day_price))
                binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_day))
            }
        }
        this.payType = priceBean.payType
        // A value other than 0 or 1 checks neither radio, and payType keeps the stored value until
        // the user picks one.
        when (this.payType) {
            0 -> binding.mRbWayFront.setChecked(true)
            1 -> binding.mRbWayQr.setChecked(true)
        }
        // Money amounts are stored as whole hundredths and shown through parseDecimal, while
        // beginTime is shown as a plain Int.
        binding.mEtBeginMoney.setText(priceBean.parseDecimal(priceBean.beginPrice))
        binding.mEtBeginTime.setText(priceBean.beginTime.toString())
        binding.mEtBigPrice.setText(priceBean.parseDecimal(priceBean.bigPrice))
        binding.mEtBigMaxPrice.setText(priceBean.parseDecimal(priceBean.bigMax))
        binding.mEtMidPrice.setText(priceBean.parseDecimal(priceBean.midPrice))
        binding.mEtMidMaxPrice.setText(priceBean.parseDecimal(priceBean.midMax))
        binding.mEtSmallPrice.setText(priceBean.parseDecimal(priceBean.smallPrice))
        binding.mEtSmallMaxPrice.setText(priceBean.parseDecimal(priceBean.smallMax))
        binding.mEtLockPrice.setText(priceBean.parseDecimal(priceBean.lockPrice))
        binding.mEtLockMaxPrice.setText(priceBean.parseDecimal(priceBean.lockMax))
        // The radio listeners below are attached with or without a user, so a save keeps the
        // choices shown.
        val bean = DeviceSession.getUser()
        // Safe calls make a missing user compare as null, so only these two groups lock the OK
        // button; the form stays editable either way.
        if (bean?.group == "V3" || bean?.group == "V2") {
            binding.mBtnOK.setAlpha(0.2f)
            binding.mBtnOK.setEnabled(false)
        }
        // Each branch sets the mode and swaps both labels to match the load-time when block, so
        // the labels always reflect the checked radio.
        binding.mRadioGroup.setOnCheckedChangeListener(OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.mRbDay -> {
                    timeType = 2
                    binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_day_price))
                    binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_day))
                    return@OnCheckedChangeListener
                }

                R.id.mRbHour -> {
                    timeType = 1
                    binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_hour_price))
                    binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_hour))
                    return@OnCheckedChangeListener
                }

                // Free shows the day labels, as on loading.
                R.id.mRbFree -> {
                    timeType = 0
                    binding.mTvMoneyTitle.setText(resources.getString(R.string.text_p_day_price))
                    binding.mTvTime.setText(resources.getString(R.string.text_p_begin_time_day))
                    return@OnCheckedChangeListener
                }

                else -> return@OnCheckedChangeListener
            }
        })
        binding.mRadioGroupWay.setOnCheckedChangeListener(OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.mRbWayFront -> payType = 0
                R.id.mRbWayQr -> payType = 1
            }
        })
    }

    private fun bindClickListeners() {
        binding.mBtnBack.setOnClickListener {
            finish()
        }
        binding.mBtnOK.setOnClickListener {
            try {
                val begin: String = binding.mEtBeginTime.getText().toString()
                val beginPrice: String = binding.mEtBeginMoney.getText().toString()
                val bigPrice: String = binding.mEtBigPrice.getText().toString()
                val bigMax: String = binding.mEtBigMaxPrice.getText().toString()
                val midPrice: String = binding.mEtMidPrice.getText().toString()
                val midMax: String = binding.mEtMidMaxPrice.getText().toString()
                val smallPrice: String = binding.mEtSmallPrice.getText().toString()
                val smallMax: String = binding.mEtSmallMaxPrice.getText().toString()
                val lockPrice: String = binding.mEtLockPrice.getText().toString()
                val lockMax: String = binding.mEtLockMaxPrice.getText().toString()
                val price: PriceBean = PriceBean()
                price.timeType = timeType
                price.payType = payType
                // A blank field saves as 0. Non-numeric text, including a decimal here, makes
                // toInt or toFloat throw NumberFormatException, which the catch below turns into a
                // fail toast before anything is stored or published.
                price.beginTime = if (!TextUtils.isEmpty(begin)) begin.toInt() else 0
                // Money is typed in whole units and stored multiplied by 100 and rounded. For
                // example, "12.5" becomes 1250, and "3.456" becomes 345.6, which rounds to 346.
                price.beginPrice =
                    if (!TextUtils.isEmpty(beginPrice)) (beginPrice.toFloat() * 100.0f).roundToInt() else 0
                price.bigPrice =
                    if (!TextUtils.isEmpty(bigPrice)) (bigPrice.toFloat() * 100.0f).roundToInt() else 0
                price.bigMax =
                    if (!TextUtils.isEmpty(bigMax)) (bigMax.toFloat() * 100.0f).roundToInt() else 0
                price.midPrice =
                    if (!TextUtils.isEmpty(midPrice)) (midPrice.toFloat() * 100.0f).roundToInt() else 0
                price.midMax =
                    if (!TextUtils.isEmpty(midMax)) (midMax.toFloat() * 100.0f).roundToInt() else 0
                price.smallPrice =
                    if (!TextUtils.isEmpty(smallPrice)) (smallPrice.toFloat() * 100.0f).roundToInt() else 0
                price.smallMax =
                    if (!TextUtils.isEmpty(smallMax)) (smallMax.toFloat() * 100.0f).roundToInt() else 0
                price.lockPrice =
                    if (!TextUtils.isEmpty(lockPrice)) (lockPrice.toFloat() * 100.0f).roundToInt() else 0
                price.lockMax =
                    if (!TextUtils.isEmpty(lockMax)) (lockMax.toFloat() * 100.0f).roundToInt() else 0
                // The helper is set in setupViews, so this check only matters if OK fires before
                // that; the publish below runs either way.
                if (this.preferencesHelper != null) {
                    AppLogger.log("保存Price = " + price)
                    preferencesHelper!!.price = price
                }

                // 发送价格配置到服务器
                MqttManager.publish(MqttData.uploadPrice(price))

                MessageToaster.show(
                    this, resources.getString(
                        R.string.text_save_success
                    )
                )
            } catch (e: RuntimeException) {
                e.printStackTrace()
                MessageToaster.show(
                    this,
                    resources.getString(R.string.text_save_fail)
                )
            }
            // Sits outside the try, so the screen closes after the success toast and after the
            // fail toast alike.
            finish()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // A tap on the OK button leaves the keyboard up; any other touch-down hides it when a
            // view has focus and the soft input mode is not exactly SOFT_INPUT_STATE_HIDDEN.
            val okButton = binding.mBtnOK
            if (AppUtils.isOutsideView(
                    okButton,
                    ev
                ) && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            ) {
                inputMethodManager?.let {
                    if (currentFocus != null) {
                        it.hideSoftInputFromWindow(
                            currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }
        // Dispatch always continues, so the touched view still receives the event after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

}
