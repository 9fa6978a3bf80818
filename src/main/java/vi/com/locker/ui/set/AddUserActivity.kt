/*
 * Collects a name, password and level for a new user and saves it through the injected UserService
 * presenter. The level starts as V3 and then follows the radio group. On submit, the input is
 * checked for blanks, for an existing name, and against the session user's group. Only when all
 * checks pass is presenter.addUser called and the screen closed. Each rejection shows a toast and
 * leaves the screen open, and touches outside the name field hide the soft keyboard.
 */
package vi.com.locker.ui.set

import presenter.UserService as UserPresenter
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import org.koin.android.ext.android.inject
import app.binding.ActivityAdduserBinding
import app.rx.AppUtils
import vi.com.locker.R
import device.DeviceSession
import vi.com.locker_base.model.bean.UserBean
import toast.MessageToaster

/**
 * 添加用户
 */
class AddUserActivity : BaseActivity<Any, UserPresenter, ActivityAdduserBinding>() {

    /**
     * userName and password are read from the fields on each submit; group is set in setupViews
     * and by the radio listener.
     */
    private var userName: String? = null
    private var password: String? = null
    private var phone: String? = null
    private var group: String? = null       // 用户组

    private var inputMethodManager: InputMethodManager? = null

    private val userPresenter: UserPresenter by inject()

    override fun createBinding(): ActivityAdduserBinding =
        ActivityAdduserBinding.inflate(layoutInflater)

    override fun getPresenter(): UserPresenter {
        return userPresenter
    }

    override fun setupPresenter() {
    }

    // =========================================
    //              ⭐ 初始化
    // =========================================
    override fun setupViews() {

        bindClickListeners()

        // Kept for dispatchTouchEvent, which dereferences it with !!, so setupViews has to run
        // before touches arrive.
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // 默认选择 V3
        group = "V3"
        binding.rgChooseLevel.setOnCheckedChangeListener { _, checkedId ->
            onGroupChecked(checkedId)
        }
    }

    // =========================================
    //              ⭐ 点击事件绑定
    // =========================================
    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { onCancelClick(it) }
        binding.btnAdd.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {

        // A RuntimeException while reading is only logged; the fields keep their previous values,
        // null on a first attempt, which the blank check below then rejects.
        try {
            userName = binding.etName.text.toString()
            password = binding.etPwd.text.toString()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        // The blank check comes first, so isUserExist is never asked about an empty name.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
            val str = resources.getString(R.string.text_um_add_empty)
            MessageToaster.show(str)
            return
        }

        // 用户是否已存在
        if (presenter.isUserExist(userName)) {
            val str = resources.getString(R.string.text_um_add_exist)
            MessageToaster.show(str)
            return
        }

        // Needs a logged-in session user: a null from DeviceSession.getUser() throws here. Worked
        // cases: a V2 user choosing V1 is rejected, and a V3 user choosing V2 is rejected. A
        // session user of any other group, such as V1, passes both checks.
        val currentUser = DeviceSession.getUser()!!

        // V2 用户不能添加 V1 用户
        if (currentUser.group == "V2" && group == "V1") {
            val str = resources.getString(R.string.text_um_add_error)
            MessageToaster.show(str)
            return
        }

        // V3 用户只能添加 V3 用户
        if (currentUser.group == "V3" && group != "V3") {
            val str = resources.getString(R.string.text_um_add_qt)
            MessageToaster.show(str)
            return
        }

        // Built only after all checks pass; userName is non-empty here, so the empty-string
        // fallback only satisfies the nullable type.
        val newUser = UserBean()
        newUser.userName = userName ?: ""
        newUser.passWord = password
        newUser.phone = phone
        newUser.group = group

        // The success toast is shown right after addUser returns, then the screen closes.
        presenter.addUser(newUser)

        val str = resources.getString(R.string.text_um_add_success)
        MessageToaster.show(str)
        finish()
    }

    /**
     * Maps the checked radio id to a level; an unknown id hits the return, so group keeps its
     * previous value, V3 by default.
     */
    private fun onGroupChecked(checkedId: Int) {
        group = when (checkedId) {
            R.id.radioButton_reception -> "V3"
            R.id.radioButton_admin -> "V2"
            R.id.radioButton_factory -> "V1"
            else -> return
        }
    }

    // =========================================
    //              ⭐ dispatchTouchEvent
    // =========================================
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is handled. The keyboard is hidden for the focused view's window when
        // three things hold: the touch is outside etName, the window's soft-input mode is not
        // SOFT_INPUT_STATE_HIDDEN, and some view has focus.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val editText = binding.etName
            if (AppUtils.isOutsideView(editText, ev)) {
                if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (currentFocus != null) {
                        inputMethodManager!!.hideSoftInputFromWindow(
                            currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }
}
