/*
 * Shows the settings menu, where each entry opens its settings screen except the share entry,
 * which calls AppUtils.returnToHome. setupViews wires the entries, shows the app label and
 * version, then reads the current user. Based on the user's group, it dims and disables entries:
 * group V3 loses four of them, V2 only the FuGui entry, and any other group keeps all.
 */
package vi.com.locker.ui.set

import android.content.Intent
import android.view.View
import app.binding.ActivityMenuBinding
import app.rx.AppUtils
import device.DeviceSession
import app.mvp.BaseBindingActivity
import vi.com.locker_base.model.bean.UserBean

/**
 * 设置页
 */
class MenuActivity : BaseBindingActivity<ActivityMenuBinding>() {
  override fun createBinding(): ActivityMenuBinding = ActivityMenuBinding.inflate(layoutInflater)
  private lateinit var mUserBean: UserBean

  override fun setupViews() {
    setClickListeners()
    // The text is the app label, then -V, then the version name; a label Locker with version 1.2
    // shows Locker-V1.2.
    binding.tvVersion.text = "${applicationInfo.loadLabel(packageManager)}-V${AppUtils.getVersionName(this)}" // 显示版本号

    // A current user must exist when this page opens, or the !! throws. The group checks compare
    // exact strings, so any other value leaves every entry enabled.
    mUserBean = DeviceSession.getUser()!!

    //V3没有副柜配置、网络配置、串口配置、分享功能
    if (mUserBean.group == "V3") {
      // Alpha 0.2 only dims the entry; setting isEnabled to false is what stops the click listener
      // set earlier from firing.
      binding.ivFuGui.alpha = 0.2f
      binding.ivNet.alpha = 0.2f
      binding.ivOut.alpha = 0.2f
      binding.ivClose.alpha = 0.2f
      binding.ivFuGui.isEnabled = false
      binding.ivNet.isEnabled = false
      binding.ivOut.isEnabled = false
      binding.ivClose.isEnabled = false
    }

    //V2没有副柜配置
    if (mUserBean.group == "V2") {
      binding.ivFuGui.alpha = 0.2f
      binding.ivFuGui.isEnabled=false
    }
  }

  private fun setClickListeners() {
    // 返回
    binding.btnBack.setOnClickListener(::onBackClicked)
    // 箱体配置
    binding.tvBoxManager.setOnClickListener(::onBoxSetClicked)
    // 操作记录
    binding.tvRecord.setOnClickListener(::onRecordClicked)
    // 用户管理
    binding.ivUser.setOnClickListener(::onUserManageClicked)
    // 副柜配置
    binding.ivFuGui.setOnClickListener(::onFuguiSetClicked)
    // 关于我们
    binding.ivSellService.setOnClickListener(::onAboutClicked)
    // 价格配置
    binding.ivPrice.setOnClickListener(::onPriceSetClicked)
    // 功能配置
    binding.ivModule.setOnClickListener(::onFuncSetClicked)
    // 网络配置
    binding.ivNet.setOnClickListener(::onNetSetClicked)
    // 输出配置
    binding.ivOut.setOnClickListener(::onOutSetClicked)
    // 分享APP
    binding.ivClose.setOnClickListener(::onShareClicked)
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
    AppUtils.returnToHome(this)
  }

}
