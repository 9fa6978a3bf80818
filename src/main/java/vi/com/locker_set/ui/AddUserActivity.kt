/*
 * Builds a new user from a name, a password and a group picked in a radio group, and hands it as a
 * UserBean to the injected UserService, which acts as the presenter. Before saving, it checks for
 * empty fields, an existing name and the group of the logged-in session user. setupViews must run
 * first: it wires the buttons, sets the default group and fetches the input method manager that
 * dispatchTouchEvent dereferences. A press outside the name field hides the soft keyboard.
 */
package vi.com.locker_set.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.android.ext.android.inject

import app.binding.ActivityAdduserBinding
import app.mvp.BaseActivity
import app.mvp.MvpView
import app.rx.AppUtils
import device.DeviceSession
import toast.MessageToaster
import presenter.UserService

import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_set.R

/**
 * 添加用户页面
 */
@Route(path = "/set/add_user")
class AddUserActivity : BaseActivity<ActivityAdduserBinding>(), MvpView {

    private var userName: String? = null
    private var passWord: String? = null
    private var phone: String? = null
    /**
     * Starts as "V3" in setupViews and is changed only by the radio group listener.
     */
    private var group: String? = null
    private var inputMethodManager: InputMethodManager? = null

    private val userService: UserService by inject()

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnAdd.setOnClickListener {
            try {
                userName = binding.etName.text.toString()
                passWord = binding.etPwd.text.toString()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            // An empty field stops here with a toast; so does a null one, which happens if reading
            // the fields above threw.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
                val string = resources.getString(R.string.text_um_add_empty)
                MessageToaster.show(this, string)
                return@setOnClickListener
            }
            // The duplicate name check runs before the group rules, so an existing name is
            // reported even when the group would also be refused.
            if (presenter.isUserExist(userName)) {
                val string = resources.getString(R.string.text_um_add_exist)
                MessageToaster.show(this, string)
                return@setOnClickListener
            }
            val currentadmin = DeviceSession.getUser()
            if (currentadmin == null) {
                MessageToaster.show(this, "USER ERROR")
                return@setOnClickListener
            }
            // Group rules against the session user: a V2 user cannot create a V1 user, and a V3
            // user can create only V3 users. A V1 user passes both checks.
            if (currentadmin.group == "V2" && group == "V1") {
                val string = resources.getString(R.string.text_um_add_error)
                MessageToaster.show(this, string)
                return@setOnClickListener
            }
            if (currentadmin.group == "V3" && group != "V3") {
                val string = resources.getString(R.string.text_um_add_qt)
                MessageToaster.show(this, string)
                return@setOnClickListener
            }
            val user = UserBean()
            user.userName = userName ?: ""
            user.passWord = passWord ?: ""
            user.phone = phone ?: ""
            user.group = group
            // The success toast and finish follow addUser directly, with no result checked.
            presenter.addUser(user)
            val string = resources.getString(R.string.text_um_add_success)
            MessageToaster.show(this, string)
            finish()
        }
    }

    /**
     * On a press outside the name field, hides the keyboard unless the window's soft input mode is
     * the hidden state. The event always goes on to super, so normal touch handling continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = binding.etName
            if (AppUtils.isOutsideView(v, ev)) {
                if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (currentFocus != null) {
                        // The !! depends on setupViews having set inputMethodManager and throws if
                        // a touch arrives before that.
                        inputMethodManager!!.hideSoftInputFromWindow(
                            currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setupViews() {
        bindClickListeners()
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Default group, kept when no change event fires from the radio group.
        group = "V3"

        // Only these three ids change the group. Any other checked id keeps the previous value.
        binding.rgChooseLevel.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButton_factory -> {
                    group = "V1"
                }
                R.id.radioButton_admin -> {
                    group = "V2"
                }
                R.id.radioButton_reception -> {
                    group = "V3"
                }
            }
        }
    }

    /**
     * Nothing to build here: the presenter is the Koin-injected UserService.
     */
    override fun setupPresenter() {

    }

    override fun getPresenter(): UserService {
        return userService
    }

    override fun createBinding(): ActivityAdduserBinding {
        return ActivityAdduserBinding.inflate(layoutInflater)
    }
}
