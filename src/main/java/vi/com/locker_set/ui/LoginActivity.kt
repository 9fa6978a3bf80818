/*
 * Handles login for the settings area through three routes: name and password checked by the
 * presenter, a fixed service account checked on the device, and a card number returned by
 * ReadCardActivity. Each successful route stores the user in DeviceSession, opens /set/menu and
 * finishes. Both password routes also publish MqttData.getCEB(name, pwd) through MqttManager,
 * while the card route does not. Touch dispatch hides the soft keyboard when a tap lands outside
 * the password field.
 */
package vi.com.locker_set.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.binding.ActivityLoginBinding
import app.mvp.BaseActivity
import app.mvp.MvpView
import app.presenter.LoginPresenter
import app.rx.AppUtils
import app.rx.DateUtil
import device.DeviceSession
import toast.MessageToaster
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.android.ext.android.inject
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper
import vi.com.locker_set.R

@Route(path = "/set/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>(), MvpView {

    private val viewModel: LoginPresenter by inject()

    private val preferences: ImplPreferencesHelper by inject()

    /**
     * Filled in setupViews and used only by dispatchTouchEvent to hide the keyboard.
     */
    private var inputMethodManager: InputMethodManager? = null


    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun setupViews() = binding.run {

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        btnBack.setOnClickListener { finish() }
        // Log in by card: the reader screen returns the card number (request 100).
        tvTitle.setOnClickListener { startActivityForResult(Intent(this@LoginActivity, vi.com.locker.ui.main.ReadCardActivity::class.java).putExtra("center_type", 2), 100) }
        btnLogin.setOnClickListener {
            // Starts empty so a failed read still reaches the empty check below and shows the
            // notice instead of calling the presenter.
            var name = ""
            var pwd = ""
            try {
                name = etName.text.toString()
                pwd = etPwd.text.toString()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            // Either field empty stops the login before any presenter or service check.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                MessageToaster.showNotice(this@LoginActivity, resources.getString(R.string.text_login_none))
                return@setOnClickListener
            }

            // service account: accepts the device's fixed password, if one is set, or the generated code
            if (name == "service_admin") {
                // Either the stored service password or the code from DateUtil.buildCode is
                // accepted. If neither matches, the code falls through to the normal presenter
                // login with the same name. The group "TOP" is neither V2 nor V3, so MenuActivity
                // leaves every entry enabled.
                if (pwd == preferences.servicePassword || pwd == DateUtil.buildCode()) {
                    UserBean().also {
                        it.userName = name
                        it.passWord = pwd
                        it.group = "TOP"

                        DeviceSession.setUser(it)
                        MqttManager.publish(MqttData.getCEB(name, pwd))

                        ARouter.getInstance().build("/set/menu").navigation()
                        finish()
                    }
                    return@setOnClickListener
                }
            }


            // login returns a UserBean on success or null on failure, and null shows the error
            // notice.
            getPresenter().login(name, pwd)?.also {
                DeviceSession.setUser(it)
                MqttManager.publish(MqttData.getCEB(name, pwd))

                ARouter.getInstance().build("/set/menu").navigation()
                finish()
            } ?: run {
                MessageToaster.showNotice(this@LoginActivity, resources.getString(R.string.text_login_error))
            }
        }
    }

    override fun setupPresenter() {

    }

    override fun getPresenter(): LoginPresenter {
        return viewModel
    }


    /**
     * Only ACTION_DOWN is inspected, and the event always reaches super, so taps still work on the
     * views underneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = binding.etPwd

            /*** 点击密码输入框之外的空白区域时隐藏软键盘 */
            if (AppUtils.isOutsideView(v, ev)) {
                // Skipped when the window's soft input is already hidden; it also needs a focused
                // view to supply the window token.
                if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (currentFocus != null) inputMethodManager?.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with RESULT_OK is handled, so backing out of the reader does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // This may be null when the extra is missing, and it is passed on as is.
            val number = data?.getStringExtra("card_number")
            getPresenter().loginByCard(number)?.also {
                MessageToaster.showNotice(this@LoginActivity, resources.getString(R.string.text_login_success))

                DeviceSession.setUser(it)

                ARouter.getInstance().build("/set/menu").navigation()
                finish()

            } ?: run {
                MessageToaster.showNotice(this@LoginActivity, resources.getString(R.string.text_login_empty))
            }
        }

    }
}
