package vi.com.locker.ui.set

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import viewmodel.SetViewModel
import vi.com.locker.ui.main.MainActivity
import org.koin.android.ext.android.inject
import app.binding.NetSetBinding
import vi.com.locker.R
import device.DeviceSession
import vi.com.locker_base.model.bean.NetSetBean
import toast.MessageToaster
import app.rx.AppUtils

/**
 * 网络配置
 */
class NetSetActivity : BaseActivity<Any, SetViewModel, NetSetBinding>() {

  private var inputMethodManager: InputMethodManager? = null

  private val viewModel: SetViewModel by inject()

  override fun createBinding(): NetSetBinding = NetSetBinding.inflate(layoutInflater)

  override fun getPresenter(): SetViewModel {
    return viewModel
  }

  override fun setupPresenter() {
  }

  override fun setupViews() {
    setClickListeners()
    // Fetched before any touch arrives. dispatchTouchEvent still checks it for null.
    inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Fields are filled only when a saved config exists. Otherwise all of them start empty,
    // including mEtClientID.
    viewModel.getNetSetBean()?.let {
      binding.mEtClientID.setText(DeviceSession.getUser()?.userName)
      binding.mEtIP.setText(it.ip)
      binding.mEtPublic.setText(it.topicPublic)
      binding.mEtSubscribe.setText(it.topicSubscribe)
      binding.mEtName.setText(it.username)
      binding.mEtPWD.setText(it.password)
    }
  }

  private fun setClickListeners() {
    binding.mBtnBack.setOnClickListener(::onBackClicked)
    binding.mTvRelease.setOnClickListener(::fillPublicServer)
    binding.mTvTest.setOnClickListener(::fillPrivateServer)
    binding.mBtnOK.setOnClickListener(::onSaveClicked)
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  /**
   * The presets only fill the address field. Nothing is stored until save is pressed.
   */
  private fun fillPublicServer(view: View) {
    binding.mEtIP.setText("tcp://203.0.113.10:1883")
  }

  private fun fillPrivateServer(view: View) {
    binding.mEtIP.setText("tcp://203.0.113.20:1883")
  }

  private fun onSaveClicked(view: View) {
    val ip = binding.mEtIP.text.toString()
    val topicPublic = binding.mEtPublic.text.toString()
    val topicSubscribe = binding.mEtSubscribe.text.toString()
    val username = binding.mEtName.text.toString()
    val password = binding.mEtPWD.text.toString()
    // All five fields must be non-empty and a user must be current. Whitespace-only text counts as
    // filled because isEmpty does not trim. mEtClientID is shown but not read here.
    if (ip.isEmpty() || topicPublic.isEmpty() || topicSubscribe.isEmpty()
      || username.isEmpty() || password.isEmpty() || TextUtils.isEmpty(DeviceSession.getUser()?.userName)
    ) {
      MessageToaster.show(resources.getString(R.string.text_input_full))
      return
    }

    viewModel.saveNetSetBean(NetSetBean().apply {
      this.ip = ip
      this.topicPublic = topicPublic
      this.topicSubscribe = topicSubscribe
      this.username = username
      this.password = password
    })

    MessageToaster.show(resources.getString(R.string.text_save_success))
    // After saving, the app goes to the home screen and this screen closes.
    startActivity(Intent(this, MainActivity::class.java))
    finish()
  }

  /**
   * On finger-down outside mEtClientID, the keyboard is hidden unless soft input is set to hidden.
   * The event is always passed on, so normal touch handling still runs.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      if (AppUtils.isOutsideView(binding.mEtClientID, ev)
        && window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
      ) {
        if (inputMethodManager != null && currentFocus != null) {
          inputMethodManager!!.hideSoftInputFromWindow(
            currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
          )
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

}
