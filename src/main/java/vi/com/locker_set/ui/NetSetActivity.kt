/*
 * Shows the device client ID and lets the user view and edit the MQTT connection settings: broker
 * address, publish and subscribe topics, username and password. setupViews reads the stored
 * NetSetBean from the injected SetViewModel and copies it into the fields. Two shortcut labels
 * overwrite the address field with fixed broker addresses. On OK, the five fields and the client
 * ID from DeviceSession must all be non-empty; then a new NetSetBean is saved through the view
 * model, MqttManager is told to reconnect, and the screen closes.
 */
package vi.com.locker_set.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.mvp.BaseActivity
import app.mvp.MvpView
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.NetSetBinding
import device.DeviceSession
import org.koin.android.ext.android.inject
import toast.MessageToaster
import app.rx.AppUtils
import viewmodel.SetViewModel
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_set.R

@Route(path = "/set/net_set")
class NetSetActivity : BaseActivity<NetSetBinding>(), MvpView {

    /**
     * Resolved lazily from Koin on first access; getPresenter hands out this same instance for
     * both reading and saving the settings.
     */
    private val viewModel by inject<SetViewModel>()
    /**
     * Assigned in setupViews and null before that, which is why dispatchTouchEvent reaches it
     * through a safe call.
     */
    private var inputMethodManager: InputMethodManager? = null

    override fun createBinding(): NetSetBinding {
        return NetSetBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindClickListeners()
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no stored settings every field, including the client ID, is left as the layout
        // defines it.
        val netSet: NetSetBean? = getPresenter().getNetSetBean()
        if (netSet != null) {
            binding.mEtClientID.text = DeviceSession.getClientId()
            // mEtName holds the broker address and mEtIP the username; the view names do not
            // match their contents.
            binding.mEtName.setText(netSet.ip)
            binding.mEtPublic.setText(netSet.topicPublic)
            binding.mEtSubscribe.setText(netSet.topicSubscribe)
            binding.mEtIP.setText(netSet.username)
            binding.mEtPWD.setText(netSet.password)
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
        // Each shortcut label only replaces the address text; nothing is stored until OK passes
        // validation.
        binding.mTvRelease.setOnClickListener {
            binding.mEtName.setText("tcp://203.0.113.10:1883")
        }
        binding.mTvTest.setOnClickListener {
            binding.mEtName.setText("tcp://203.0.113.20:1883")
        }
        binding.mBtnOK.setOnClickListener {
            val address: String = binding.mEtName.text.toString()
            val topicPublic: String = binding.mEtPublic.text.toString()
            val topicSubscribe: String = binding.mEtSubscribe.text.toString()
            val username: String = binding.mEtIP.text.toString()
            val password: String = binding.mEtPWD.text.toString()
            // The texts are not trimmed, so a field holding only spaces counts as filled. The
            // client ID is required here but is not copied into the saved bean.
            if (address.isEmpty() || topicPublic.isEmpty() || topicSubscribe.isEmpty() || username.isEmpty() || password.isEmpty()
                || TextUtils.isEmpty(DeviceSession.getClientId())
            ) {
                MessageToaster.show(
                    this,
                    resources.getString(R.string.text_input_full)
                )
                return@setOnClickListener
            }
            val netSet = NetSetBean()
            netSet.ip = address
            netSet.topicPublic = topicPublic
            netSet.topicSubscribe = topicSubscribe
            netSet.username = username
            netSet.password = password
            // Only the five typed values go into the new bean; the bean read in setupViews is not
            // reused.
            getPresenter().saveNetSetBean(netSet)
            // 配置修改后立即重连
            MqttManager.reconnectWithNewConfig()
            MessageToaster.show(
                this, resources.getString(
                    R.string.text_save_success
                )
            )
            // Only this path closes the screen; an empty field returns earlier with a toast and
            // leaves the form open for editing.
            finish()
        }
    }

    /**
     * A touch-down anywhere outside mEtClientID hides the keyboard. The event is still passed on,
     * so the touched view reacts as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val clientIdField: View = binding.mEtClientID
            // The keyboard is left alone when the window's soft input mode, taken as a whole
            // value, equals SOFT_INPUT_STATE_HIDDEN, and also when no view currently has focus.
            if (AppUtils.isOutsideView(
                    clientIdField,
                    ev
                ) && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            ) {
                if (currentFocus != null) {
                    inputMethodManager?.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
