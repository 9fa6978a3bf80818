/*
 * Edits two pairs of output settings, one pair for the locker and one for the card, each made of a
 * text value and a baud rate, and stores them as an OutBean through the injected SetViewModel.
 * setupViews loads any stored bean into the four fields. OK requires all four fields to be filled
 * and both baud rates to parse as Int before it saves and closes the screen. A touch-down outside
 * the back button hides the soft keyboard.
 */
package vi.com.locker_set.ui

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.mvp.BaseActivity
import app.mvp.MvpView
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.OutSetBinding
import org.koin.android.ext.android.inject
import toast.MessageToaster
import app.rx.AppUtils
import viewmodel.SetViewModel
import vi.com.locker_base.model.bean.OutBean
import vi.com.locker_set.R

@Route(path = "/set/out_set")
class OutSetActivity : BaseActivity<OutSetBinding>(), MvpView {
    private val viewModel by inject<SetViewModel>()
    private var inputMethodManager: InputMethodManager? = null

    override fun createBinding(): OutSetBinding {
        return OutSetBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // dispatchTouchEvent dereferences this with !!, so it must be set before touches are
        // dispatched; that is why it is assigned first here.
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        bindClickListeners()
        val out: OutBean? = getPresenter().getOutBean()
        if (out != null) {
            binding.mEtLockerCk.setText(out.lockerCK)
            // Baud rates are Ints in the bean and shown through toString, so a stored 9600 appears
            // as the text 9600.
            binding.mEtLockerBtl.setText(out.lockerBtl.toString())
            binding.mEtCardCk.setText(out.cardCK)
            binding.mEtCardBtl.setText(out.cardBtl.toString())
        }
    }

    override fun setupPresenter() {}

    override fun getPresenter(): SetViewModel {
        return viewModel
    }

    private fun bindClickListeners() {
        binding.mBtnBack.setOnClickListener {
            finish()
        }
        binding.mBtnOK.setOnClickListener {
            val lockerCk: String = binding.mEtLockerCk.getText().toString()
            val lockerBtlText: String = binding.mEtLockerBtl.getText().toString()
            val cardCk: String = binding.mEtCardCk.getText().toString()
            val cardBtlText: String = binding.mEtCardBtl.getText().toString()
            // lockerCk and cardCk are kept exactly as typed, without trimming, so a field of
            // spaces passes this check and is saved as spaces.
            if (lockerCk.isEmpty() || lockerBtlText.isEmpty() || cardCk.isEmpty() || cardBtlText.isEmpty()) {
                MessageToaster.show(
                    this,
                    resources.getString(R.string.text_input_full)
                )
                return@setOnClickListener
            }
            // A baud rate must be a whole number that fits an Int (spaces around it are dropped);
            // other text is refused and nothing is saved. A card baud of spaces alone is saved as 0.
            val lockerBtl = lockerBtlText.trim().toIntOrNull()
            val cardBtl = if (cardBtlText.trim().isNotEmpty()) cardBtlText.trim().toIntOrNull() else 0
            // A locker baud of spaces alone trims to empty and toIntOrNull gives null, so it is
            // refused, unlike the card baud. For example, " 115200 " gives 115200, while "9600.5"
            // gives null and shows the fail toast.
            if (lockerBtl == null || cardBtl == null) {
                MessageToaster.show(this, resources.getString(R.string.text_save_fail))
                return@setOnClickListener
            }
            val out: OutBean = OutBean()
            out.lockerCK = lockerCk
            out.lockerBtl = lockerBtl
            out.cardCK = cardCk
            out.cardBtl = cardBtl
            // Saving goes only through the view model; unlike the network screen, no reconnect or
            // publish follows.
            getPresenter().saveOutBean(out)
            MessageToaster.show(
                this, resources.getString(
                    R.string.text_save_success
                )
            )
            finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only the back button counts as inside, so a tap on it leaves the keyboard up, while
            // a touch-down anywhere else, including on the fields, hides it when a view has focus.
            val backButton: View = binding.mBtnBack
            if (AppUtils.isOutsideView(
                    backButton,
                    ev
                ) && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            ) {
                if (currentFocus != null) {
                    inputMethodManager!!.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        // The event always continues to normal dispatch, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }
}
