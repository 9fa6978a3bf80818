package vi.com.locker.ui.set

import android.content.Intent
import android.view.View
import app.binding.ActivityMenuBinding as MenuBinding
import app.rx.AppUtils as ActivityUtils
import vi.com.locker.app.App
import vi.com.locker_base.model.bean.UserBean

/**
 * 设置页
 */
class MenuActivity : BaseViewBindingActivity<MenuBinding>() {
  override fun createBinding(): MenuBinding = MenuBinding.inflate(layoutInflater)
  private lateinit var mUserBean: UserBean

  override fun setupViews() {
    // Listeners go on every entry first. The group checks below only disable entries, so any group
    // other than these two keeps every entry usable.
    setClickListeners()
    // Shows the app name and version as "name-Vversion".
    binding.s.text = "${applicationInfo.loadLabel(packageManager)}-V${ActivityUtils.getVersionName(this)}" // 显示版本号

    // Throws if no user is current, so this screen can only be opened after login.
    mUserBean = App.currentUser()!!

    //V3没有副柜配置、网络配置、串口配置、分享功能
    if (mUserBean.group == "V3") {
      // The low alpha only marks these entries as unavailable. Setting isEnabled to false is what
      // stops their click listeners from firing.
      binding.f.alpha = 0.2f
      binding.h.alpha = 0.2f
      binding.i.alpha = 0.2f
      binding.c.alpha = 0.2f
      binding.f.isEnabled = false
      binding.h.isEnabled = false
      binding.i.isEnabled = false
      binding.c.isEnabled = false
    }

    //V2没有副柜配置
    if (mUserBean.group == "V2") {
      binding.f.alpha = 0.2f
      binding.f.isEnabled=false
    }
  }

  private fun setClickListeners() {
    // 返回
    binding.b.setOnClickListener(::onBackClicked)
    // 箱体配置
    binding.p.setOnClickListener(::onBoxSetClicked)
    // 操作记录
    binding.q.setOnClickListener(::onRecordClicked)
    // 用户管理
    binding.l.setOnClickListener(::onUserManageClicked)
    // 副柜配置
    binding.f.setOnClickListener(::onFuguiSetClicked)
    // 关于我们
    binding.k.setOnClickListener(::onAboutClicked)
    // 价格配置
    binding.j.setOnClickListener(::onPriceSetClicked)
    // 功能配置
    binding.g.setOnClickListener(::onFuncSetClicked)
    // 网络配置
    binding.h.setOnClickListener(::onNetSetClicked)
    // 输出配置
    binding.i.setOnClickListener(::onOutSetClicked)
    // 分享APP
    binding.c.setOnClickListener(::onShareClicked)
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  private fun onBoxSetClicked(view: View) {
    startActivity(Intent(this, BoxSetActivity::class.java))
  }

  private fun onRecordClicked(view: View) {
    startActivity(Intent(this, RecordActivity::class.java))
  }

  private fun onUserManageClicked(view: View) {
    startActivity(Intent(this, UserManageActivity::class.java))
  }

  private fun onFuguiSetClicked(view: View) {
    startActivity(Intent(this, FuguiSetActivity::class.java))
  }

  private fun onAboutClicked(view: View) {
    startActivity(Intent(this, AboutActivity::class.java))
  }

  private fun onPriceSetClicked(view: View) {
    startActivity(Intent(this, PriceSetActivity::class.java))
  }

  private fun onFuncSetClicked(view: View) {
    startActivity(Intent(this, FuncSetActivity::class.java))
  }

  private fun onNetSetClicked(view: View) {
    startActivity(Intent(this, NetSetActivity::class.java))
  }

  private fun onOutSetClicked(view: View) {
    startActivity(Intent(this, OutSetActivity::class.java))
  }

  private fun onShareClicked(view: View) {
    ActivityUtils.returnToHome(this)
  }

}

// The binding's fields by the obfuscated letters this screen uses (the layout's ids in alphabetical
// order, the root first).
private val MenuBinding.b get() = btnBack
private val MenuBinding.c get() = ivClose
private val MenuBinding.f get() = ivFuGui
private val MenuBinding.g get() = ivModule
private val MenuBinding.h get() = ivNet
private val MenuBinding.i get() = ivOut
private val MenuBinding.j get() = ivPrice
private val MenuBinding.k get() = ivSellService
private val MenuBinding.l get() = ivUser
private val MenuBinding.p get() = tvBoxManager
private val MenuBinding.q get() = tvRecord
private val MenuBinding.s get() = tvVersion
