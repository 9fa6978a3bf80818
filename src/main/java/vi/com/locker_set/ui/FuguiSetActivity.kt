/*
 * Lists the GuiBean rows from the presenter in a RecyclerView and lets the user edit each row in
 * place: toggle its use flag, pick a box count, or change its two names through dialogs. Every
 * edit changes the bean object directly and then calls setData on that position so the row
 * redraws. Pressing OK runs two checks on the adapter's list. If both pass and the user confirms,
 * the whole list goes to saveGuiList, then the screen routes to /set/box_set and closes.
 */
package vi.com.locker_set.ui

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FuguiSetAdapter
import app.binding.ActivityFuguiSetBinding
import app.mvp.BaseActivity
import app.mvp.MvpView
import app.presenter.FuguiSetPresenter
import toast.MessageToaster
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import dialog.VioDialogFragment
import org.koin.android.ext.android.inject
import vi.com.locker_base.model.bean.GuiBean
import vi.com.locker_set.R

@Route(path = "/set/fugui_set")
class FuguiSetActivity : BaseActivity<ActivityFuguiSetBinding>(), MvpView {


    /**
     * Koin resolves this lazily on first access; getPresenter returns it for both the initial load
     * and the save.
     */
    private val model: FuguiSetPresenter by inject()

    /**
     * Stays null until setupViews builds it, so the validators below fall back through their elvis
     * defaults when it is absent.
     */
    private var adapter: FuguiSetAdapter? = null
    /**
     * Kept as strings so the picker can show them directly; the chosen index maps back by
     * position, e.g. which = 0 gives 2 and which = 10 gives 12.
     */
    private val boxCountOptions = arrayOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")


    private fun setClickListeners() = binding.apply {

        btnBack.setOnClickListener { finish() }

        btnOk.setOnClickListener {

            // Failing either check shows its own message and returns before any dialog, so nothing
            // is saved.
            if (!isFirstItemUsed()) {
                MessageToaster.show(this@FuguiSetActivity, resources.getString(R.string.text_fg_fail_1))
                return@setOnClickListener
            }
            if (!isUsedContiguous()) {
                MessageToaster.show(this@FuguiSetActivity, resources.getString(R.string.text_fg_fail))
                return@setOnClickListener
            }
            // Confirm is wired through setNegative and cancel through setPositive with a null
            // listener, so only the confirm button saves, navigates and finishes.
            VioDialogFragment.Builder()
                .setTitle(resources.getString(R.string.text_fg_change_count))
                .setMessage(resources.getString(R.string.text_fg_set_tip))
                .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                    getPresenter().saveGuiList(adapter?.data!!)
                    MessageToaster.show(this@FuguiSetActivity, resources.getString(R.string.text_fg_set_suc))

                    //回到箱格设置
                    ARouter.getInstance().build("/set/box_set").navigation()
                    finish()
                }
                .setPositive(resources.getString(R.string.text_cancel), null)
                .show(supportFragmentManager)
        }

    }

    /**
     * True only when index 0 exists and is in use; an empty or null list gives false.
     */
    private fun isFirstItemUsed(): Boolean {
        return adapter?.data?.withIndex()?.any { (i, x) ->
            x.isUse && i == 0
        } ?: false
    }

    // used items must form one unbroken run starting at index 0
    private fun isUsedContiguous(): Boolean {
        // Starting at -1 forces the first used row to sit at index 0; each later used row must be
        // exactly one past the previous. For flags [T,T,F] this gives 0-(-1)=1 and 1-0=1, so true.
        // For [T,F,T], index 2 minus 0 is 2, so false. Unused rows always pass, and a null list
        // yields true.
        var start = -1
        return adapter?.data?.withIndex()?.all { (i, x) ->
            if (x.isUse) {
                if (i - start == 1) {
                    start = i
                    true
                } else {
                    false
                }
            } else {
                true
            }
        } ?: true
    }


    override fun createBinding(): ActivityFuguiSetBinding {
        return ActivityFuguiSetBinding.inflate(layoutInflater)
    }

    /**
     * Click listeners are attached before the adapter exists; that works because they read the
     * adapter only when clicked.
     */
    override fun setupViews(): Unit = binding.run {
        setClickListeners()
        recyclerView.layoutManager = LinearLayoutManager(this@FuguiSetActivity)

        // One child-click listener handles every row and branches on the clicked view id;
        // getItemOrNull returns null for a stale position, so that click does nothing.
        adapter = FuguiSetAdapter().also {
            it.setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as GuiBean?)?.also { gui ->

                    when (view.id) {
                        R.id.mIvCheck -> {
                            // Flips the flag on the shared bean, and setData redraws only this
                            // row; nothing is saved until OK.
                            gui.isUse = !gui.isUse
                            it.setData(position, gui)
                        }
                        R.id.mTvCount -> {
                            // Picking an item writes the parsed count and refreshes the row, while
                            // cancel leaves the bean untouched.
                            AlertDialog.Builder(this@FuguiSetActivity)
                                .setTitle(resources.getString(R.string.text_fg_box_count))
                                .setItems(boxCountOptions) { dialog, which ->
                                    gui.boxCount = boxCountOptions[which].toInt()
                                    it.setData(position, gui)
                                }
                                .setNegativeButton(resources.getString(R.string.text_cancel), null)
                                .show()

                        }
                        R.id.mTvZHName -> {
                            VioDialogFragment.Builder()
                                .setTitle(resources.getString(R.string.text_fg_zhname))
                                .setInputVisible(true)
                                .setInputText(gui.name)
                                .setInputType(1)
                                .setNegative(resources.getString(R.string.text_confirm)) { _, input ->
                                    if (!TextUtils.isEmpty(input)) {
                                        // Empty input skips the assignment, so the previous name
                                        // stays.
                                        gui.name = input.toString()
                                        it.setData(position, gui)
                                    }
                                }
                                .setPositive(resources.getString(R.string.text_cancel), null)
                                .show(supportFragmentManager)

                        }
                        R.id.mTvENName -> {
                            VioDialogFragment.Builder()
                                .setTitle(resources.getString(R.string.text_fg_enname))
                                .setInputVisible(true)
                                .setInputText(gui.enName)
                                .setInputType(1)
                                .setNegative(resources.getString(R.string.text_confirm)) { _, input ->
                                    if (!TextUtils.isEmpty(input)) {
                                        // Same rule as the other name: blank input keeps the
                                        // current value.
                                        gui.enName = input.toString()
                                        it.setData(position, gui)
                                    }
                                }
                                .setPositive(resources.getString(R.string.text_cancel), null)
                                .show(supportFragmentManager)
                        }
                        else -> {}
                    }
                }
            }
        }
        recyclerView.adapter = adapter

        // Runs after the adapter is attached, so the presenter's list appears at once.
        adapter?.setList(getPresenter().getGuiList())
    }

    /**
     * Nothing to set up here because the presenter comes from injection.
     */
    override fun setupPresenter() {

    }

    override fun getPresenter(): FuguiSetPresenter {
        return model
    }
}
