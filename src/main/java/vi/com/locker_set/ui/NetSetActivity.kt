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

    private val viewModel by inject<SetViewModel>()
    private var inputMethodManager: InputMethodManager? = null

    override fun createBinding(): NetSetBinding {
        return NetSetBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindClickListeners()
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val netIp: NetSetBean? = getPresenter().getNetSetBean()
        // Without a saved bean every field stays blank, including the client id label.
        if (netIp != null) {
            binding.mEtClientID.text = DeviceSession.getClientId()
            // etName holds the broker address and etIp holds the username; the view names do not
            // match their contents.
            binding.mEtName.setText(netIp.ip)
            binding.mEtPublic.setText(netIp.topicPublic)
            binding.mEtSubscribe.setText(netIp.topicSubscribe)
            binding.mEtIP.setText(netIp.username)
            binding.mEtPWD.setText(netIp.password)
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
        binding.mTvRelease.setOnClickListener {
            // Only fills in the address field; topics and credentials keep whatever was typed.
            binding.mEtName.setText("tcp://203.0.113.10:1883")
        }
        binding.mTvTest.setOnClickListener {
            binding.mEtName.setText("tcp://203.0.113.20:1883")
        }
        binding.mBtnOK.setOnClickListener {
            val name: String = binding.mEtName.text.toString()
            val publics: String = binding.mEtPublic.text.toString()
            val subscribe: String = binding.mEtSubscribe.text.toString()
            val ip: String = binding.mEtIP.text.toString()
            val pwd: String = binding.mEtPWD.text.toString()
            // All five fields and a device client id are required; otherwise nothing is saved and
            // the screen stays open.
            if (name.isEmpty() || publics.isEmpty() || subscribe.isEmpty() || ip.isEmpty() || pwd.isEmpty()
                || TextUtils.isEmpty(DeviceSession.getClientId())
            ) {
                MessageToaster.show(
                    this,
                    resources.getString(R.string.text_input_full)
                )
                return@setOnClickListener
            }
            val netIp = NetSetBean()
            netIp.ip = name
            netIp.topicPublic = publics
            netIp.topicSubscribe = subscribe
            netIp.username = ip
            netIp.password = pwd
            // The config is saved before the reconnect call, which is given no config of its own.
            getPresenter().saveNetSetBean(netIp)
            // 配置修改后立即重连
            MqttManager.reconnectWithNewConfig()
            MessageToaster.show(
                this, resources.getString(
                    R.string.text_save_success
                )
            )
            finish()
        }
    }

    /**
     * A touch-down anywhere outside tvClientId hides the keyboard. The event is still passed on,
     * so the touched view reacts as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v1: View = binding.mEtClientID
            if (AppUtils.isOutsideView(
                    v1,
                    ev
                ) && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            ) {
                // With no focused view there is no window token, so there is nothing to hide.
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
