/*
 * Edits a list of GuiBean entries loaded from the presenter and saves it back. setupViews wires
 * the buttons, builds the adapter, then fills it. Each row edit changes the GuiBean in the
 * adapter's own list in place and redraws that row, so that list is the pending state. The edits
 * are the use toggle, the box count, and the English or Chinese name. On submit, the used entries
 * must form a run starting at the first row; after confirmation the whole list is saved and
 * BoxSetActivity opens.
 */
package vi.com.locker.ui.set

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.FuguiSetPresenter
import app.adapter.FuguiSetAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.android.ext.android.inject
import app.binding.ActivityFuguiSetBinding
import vi.com.locker.R
import vi.com.locker_base.model.bean.GuiBean
import dialog.VioDialogFragment
import toast.MessageToaster

/**
 * 副柜配置
 */
class FuguiSetActivity : BaseActivity<Any, FuguiSetPresenter, ActivityFuguiSetBinding>() {

  /**
   * Choices for a box count; the tapped index picks the number, so index 0 gives 2 and index 10
   * gives 12.
   */
  private val boxCountOptions = arrayOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
  /**
   * Set once in initAdapter during setupViews; null before that.
   */
  private var adapter: FuguiSetAdapter? = null

  private val viewModel: FuguiSetPresenter by inject()

  override fun createBinding(): ActivityFuguiSetBinding = ActivityFuguiSetBinding.inflate(layoutInflater)

  override fun getPresenter(): FuguiSetPresenter {
    return viewModel
  }

  override fun setupPresenter() {
  }

  override fun setupViews() {
    setClickListeners()
    // initAdapter must run before initData, because initData fills through adapter?. and would
    // silently load nothing while the adapter is still null.
    initAdapter()
    initData()
  }

  private fun setClickListeners() {
    binding.btnBack.setOnClickListener(::onBackClicked)
    binding.btnOk.setOnClickListener(::onSubmitClicked)
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  private fun onSubmitClicked(view: View) {
    // 第一项必须启用
    if (!isFirstItemUsed()) {
      MessageToaster.showNotice(this, resources.getString(R.string.text_fg_fail_1))
      return
    }

    if (!isUseContiguous()) {
      MessageToaster.showNotice(this, resources.getString(R.string.text_fg_fail))
      return
    }

    // The button labelled confirm is passed as the negative action and is the one that saves; the
    // button labelled cancel only closes the dialog.
    VioDialogFragment.Builder()
      .setTitle(resources.getString(R.string.main_notify))
      .setMessage(resources.getString(R.string.set_box_count_tips))
      .setNegative(resources.getString(R.string.main_confirm)) { _, _ ->
        viewModel.saveGuiList(adapter?.data!!)
        MessageToaster.show(resources.getString(R.string.text_fg_set_suc))
        startActivity(Intent(this, BoxSetActivity::class.java))
        finish()
      }
      .setPositive(resources.getString(R.string.main_cancel), null)
      .show(supportFragmentManager)
  }

  private fun initAdapter() {
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    FuguiSetAdapter().also { adapter = it }.apply {
      setOnItemChildClickListener { quickAdapter, view, position ->
        onItemChildClicked(quickAdapter, view, position)
      }
      binding.recyclerView.adapter = this
    }
  }

  private fun initData() {
    adapter?.setList(viewModel.getGuiList())
  }

  /**
   * The parameter named adapter is the clicked BaseQuickAdapter, while this.adapter is the field
   * used to redraw the row. A position with no item is ignored.
   */
  private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = adapter.getItemOrNull(position) as GuiBean? ?: return
    when (view.id) {
      R.id.mIvCheck -> {
        item.isUse = !item.isUse
        this.adapter?.setData(position, item)
      }
      R.id.mTvCount -> {
        AlertDialog.Builder(this)
          .setTitle(resources.getString(R.string.set_select_box_count))
          .setItems(boxCountOptions) { dialog, which ->
            onBoxCountSelected(item, position, dialog, which)
          }
          .setNegativeButton(resources.getString(R.string.main_cancel), null)
          .show()
      }
      R.id.mTvENName -> {
        VioDialogFragment.Builder()
          .setTitle(resources.getString(R.string.main_en_name))
          .setInputVisible(true)
          .setInputText(item.enName)
          .setInputType(1)
          .setNegative(resources.getString(R.string.main_confirm)) { _, s ->
            if (!TextUtils.isEmpty(s)) {
              // An empty answer keeps the old name; any other text, even spaces only, replaces it,
              // since TextUtils.isEmpty does not trim.
              item.enName = s
              this.adapter?.setData(position, item)
            }
          }
          .setPositive(resources.getString(R.string.main_cancel), null)
          .show(supportFragmentManager)
      }
      R.id.mTvZHName -> {
        VioDialogFragment.Builder()
          .setTitle(resources.getString(R.string.set_name))
          .setInputVisible(true)
          .setInputText(item.name)
          .setInputType(1)
          .setNegative(resources.getString(R.string.main_confirm)) { _, s ->
            if (!TextUtils.isEmpty(s)) {
              item.name = s
              this.adapter?.setData(position, item)
            }
          }
          .setPositive(resources.getString(R.string.main_cancel), null)
          .show(supportFragmentManager)
      }
    }
  }

  /**
   * which is the index of the tapped option, so it always lies inside boxCountOptions and each
   * option parses as a whole number.
   */
  private fun onBoxCountSelected(item: GuiBean, position: Int, dialog: DialogInterface, which: Int) {
    item.boxCount = Integer.parseInt(boxCountOptions[which])
    adapter?.setData(position, item)
  }

  /**
   * A missing adapter or an empty list counts as not used. Only index 0 is read, and the loop
   * returns on its first step.
   */
  private fun isFirstItemUsed(): Boolean {
    val data = adapter?.data ?: return false
    data.forEachIndexed { index, guiBean -> if (index == 0) return guiBean.isUse }
    return false
  }

  /**
   * last holds the index of the previous used entry and starts at -1, so the first used entry must
   * be at index 0 and each later used entry must follow directly. For example, used at 0,1,2
   * passes; used at 0,1,3 fails at 3 since 3-1 is 2; used only at 1 fails since 1-(-1) is 2.
   * Unused entries after the run are allowed, and a list with none used passes here.
   */
  private fun isUseContiguous(): Boolean {
    val data = adapter?.data ?: return true
    var last = -1
    data.forEachIndexed { index, guiBean ->
      if (guiBean.isUse) {
        if (index - last != 1) return false
        else last = index
      }
    }
    return true
  }

}
