/*
 * Edits the serial settings for the locker door and the card reader: a port text and a baud rate
 * for each. setupViews fills the four fields from any saved OutBean. The save button checks that
 * all four are filled, turns both rates into numbers, stores a new OutBean through the view model,
 * shows a toast and closes. A finger-down outside the back button hides the keyboard.
 */
package vi.com.locker.ui.set

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import viewmodel.SetViewModel
import org.koin.android.ext.android.inject
import app.binding.OutSetBinding
import app.rx.AppUtils
import vi.com.locker.R
import vi.com.locker_base.model.bean.OutBean
import toast.MessageToaster

/**
 * 输出配置
 */
class OutSetActivity : BaseActivity<Any, SetViewModel, OutSetBinding>() {

  /**
   * Fetched in setupViews; dispatchTouchEvent uses it with !!, so it relies on setupViews having
   * run first.
   */
  private var inputMethodManager: InputMethodManager? = null

  private val viewModel: SetViewModel by inject()

  override fun createBinding(): OutSetBinding = OutSetBinding.inflate(layoutInflater)

  override fun getPresenter(): SetViewModel {
    return viewModel
  }

  override fun setupPresenter() {
  }

  override fun setupViews() {
    inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    setClickListeners()
    // With no saved OutBean all four fields stay empty.
    viewModel.getOutBean()?.let {
      binding.mEtLockerCk.setText(it.lockerCK)
      binding.mEtLockerBtl.setText(it.lockerBtl.toString())
      binding.mEtCardCk.setText(it.cardCK)
      binding.mEtCardBtl.setText(it.cardBtl.toString())
    }
    updateInputState()
  }

  private fun setClickListeners() {
    binding.mBtnBack.setOnClickListener(::onBackClicked)
    binding.mBtnOK.setOnClickListener(::onSaveClicked)
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  private fun onLockerCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    updateInputState()
  }

  private fun updateInputState() {
    val enabled = true
    binding.mEtLockerCk.isEnabled = enabled
    binding.mEtLockerBtl.isEnabled = enabled
    binding.mEtLockerCk.alpha = if (enabled) 1.0f else 0.5f
    binding.mEtLockerBtl.alpha = if (enabled) 1.0f else 0.5f
  }

  private fun onSaveClicked(view: View) {
    // 柜门串口
    val lockerCK = binding.mEtLockerCk.text.toString()
    val lockerBtl = binding.mEtLockerBtl.text.toString()
    // 读卡器
    val cardCK = binding.mEtCardCk.text.toString()
    val cardBtl = binding.mEtCardBtl.text.toString()
    // This checks the raw text, so a field holding only spaces passes here and is dealt with by
    // the trim below.
    if (lockerCK.isEmpty() || lockerBtl.isEmpty() || cardCK.isEmpty() || cardBtl.isEmpty()) {
      MessageToaster.show(resources.getString(R.string.text_input_full))
      return
    }

    // A baud rate must be a whole number that fits an Int, spaces around it dropped; other text is
    // refused and nothing is saved.
    val lockerBaud = lockerBtl.trim().toIntOrNull()
    // The card rate falls back to 0 only when its text is spaces alone: "  " becomes 0, " 9600 "
    // becomes 9600, and "96a0" becomes null and is refused. The locker rate has no fallback, so
    // spaces alone there give null.
    val cardBaud = if (cardBtl.trim().isNotEmpty()) cardBtl.trim().toIntOrNull() else 0
    if (lockerBaud == null || cardBaud == null) {
      MessageToaster.show(resources.getString(R.string.text_save_fail))
      return
    }
    val outSet = OutBean().apply {
      this.lockerCK = lockerCK
      this.lockerBtl = lockerBaud
      this.cardCK = cardCK
      this.cardBtl = cardBaud
    }
    if (!viewModel.saveOutBean(outSet)) {
      MessageToaster.show("箱门串口打开失败")
    }

    MessageToaster.show(resources.getString(R.string.text_save_success))
    finish()
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      // The keyboard is hidden only on a finger-down outside the back button, while soft input is
      // not set to hidden and some view has focus. The event is always passed on afterward.
      if (AppUtils.isOutsideView(binding.mBtnBack, ev) && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && currentFocus != null) {
        inputMethodManager!!.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      }
    }
    return super.dispatchTouchEvent(ev)
  }

}
