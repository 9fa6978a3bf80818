package vi.com.locker.ui.set

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import viewmodel.SetViewModel as ConfigViewModel
import vi.com.locker.ui.main.MainActivity as HomeActivity
import org.koin.android.ext.android.inject
import app.binding.NetSetBinding
import vi.com.locker.R
import vi.com.locker.app.App
import vi.com.locker_base.model.bean.NetSetBean
import toast.MessageToaster as ToastUtil
import app.rx.AppUtils as ActivityUtils

/**
 * 网络配置
 */
class NetSetActivity : BaseActivity<Any, ConfigViewModel, NetSetBinding>() {

  private var inputMethodManager: InputMethodManager? = null

  private val viewModel: ConfigViewModel by inject()

  override fun createBinding(): NetSetBinding = NetSetBinding.inflate(layoutInflater)

  override fun getPresenter(): ConfigViewModel {
    return viewModel
  }

  override fun setupPresenter() {
  }

  override fun setupViews() {
    setClickListeners()
    // Fetched before any touch arrives. dispatchTouchEvent still checks it for null.
    inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Fields are filled only when a saved config exists. Otherwise all of them start empty,
    // including f.
    viewModel.netSet?.let {
      binding.f.setText(App.currentUsername())
      binding.g.setText(it.ip)
      binding.j.setText(it.topicPublic)
      binding.k.setText(it.topicSubscribe)
      binding.h.setText(it.username)
      binding.i.setText(it.password)
    }
  }

  private fun setClickListeners() {
    binding.d.setOnClickListener(::onBackClicked)
    binding.l.setOnClickListener(::fillPublicServer)
    binding.m.setOnClickListener(::fillPrivateServer)
    binding.e.setOnClickListener(::onSaveClicked)
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  /**
   * The presets only fill the address field. Nothing is stored until save is pressed.
   */
  private fun fillPublicServer(view: View) {
    binding.g.setText("tcp://203.0.113.10:1883")
  }

  private fun fillPrivateServer(view: View) {
    binding.g.setText("tcp://203.0.113.20:1883")
  }

  private fun onSaveClicked(view: View) {
    val ip = binding.g.text.toString()
    val topicPublic = binding.j.text.toString()
    val topicSubscribe = binding.k.text.toString()
    val username = binding.h.text.toString()
    val password = binding.i.text.toString()
    // All five fields must be non-empty and a user must be current. Whitespace-only text counts as
    // filled because isEmpty does not trim. Field f is shown but not read here.
    if (ip.isEmpty() || topicPublic.isEmpty() || topicSubscribe.isEmpty()
      || username.isEmpty() || password.isEmpty() || TextUtils.isEmpty(App.currentUsername())
    ) {
      ToastUtil.show(resources.getString(R.string.text_input_full))
      return
    }

    viewModel.saveNetSet(NetSetBean().apply {
      this.ip = ip
      this.topicPublic = topicPublic
      this.topicSubscribe = topicSubscribe
      this.username = username
      this.password = password
    })

    ToastUtil.show(resources.getString(R.string.text_save_success))
    // After saving, the app goes to the home screen and this screen closes.
    startActivity(Intent(this, HomeActivity::class.java))
    finish()
  }

  /**
   * On finger-down outside f, the keyboard is hidden unless soft input is set to hidden. The event
   * is always passed on, so normal touch handling still runs.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      if (ActivityUtils.isTouchOutside(binding.f, ev)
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

// The live members by this screen's names (the binding's by their obfuscated letters).
private val ConfigViewModel.netSet get() = getNetSetBean()
private fun ConfigViewModel.saveNetSet(bean: NetSetBean) = saveNetSetBean(bean)
private fun ActivityUtils.isTouchOutside(v: View, ev: MotionEvent) = isOutsideView(v, ev)
private val NetSetBinding.d get() = mBtnBack
private val NetSetBinding.e get() = mBtnOK
private val NetSetBinding.f get() = mEtClientID
private val NetSetBinding.g get() = mEtIP
private val NetSetBinding.h get() = mEtName
private val NetSetBinding.i get() = mEtPWD
private val NetSetBinding.j get() = mEtPublic
private val NetSetBinding.k get() = mEtSubscribe
private val NetSetBinding.l get() = mTvRelease
private val NetSetBinding.m get() = mTvTest
