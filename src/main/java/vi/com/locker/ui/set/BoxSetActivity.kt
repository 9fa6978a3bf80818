/*
 * Lists every box from the injected BoxService presenter and lets the operator change one box or
 * all of them. Row buttons change size, lock status or use type, open the door, release the box,
 * or settle its fee. Size, lock and use-type changes are saved with presenter.updateBox and
 * redrawn in the adapter. Most actions also send a door command through BoxController and write a
 * BoxRecorder record carrying the session user's name. The two top buttons run BoxController bulk
 * resets after a confirm dialog, then reload the list, which also reloads on each onResume and
 * through the BoxSetView refresh callback.
 */
package vi.com.locker.ui.set

import android.app.AlertDialog
import android.content.DialogInterface
import app.locker.util.BoxFeeUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import adapter.BoxSetAdapter as BoxAdapter
import presenter.BoxService as BoxPresenter
import org.koin.android.ext.android.inject
import contract.BoxSetView
import app.binding.ActivityBoxBinding
import app.config.AppConfig
import app.rx.BoxRecorder
import export.TimeFormatter
import app.rx.BoxController
import vi.com.locker.R
import device.DeviceSession
import vi.com.locker_base.model.bean.BoxBean
import dialog.VioDialogFragment
import toast.MessageToaster

/**
 * 箱子设置   BoxSetActivity
 */
class BoxSetActivity :
    BaseActivity<BoxSetView, BoxPresenter, ActivityBoxBinding>(), BoxSetView {

    /**
     * Created in setupViews; refreshData and several handlers dereference it with !!, so they must
     * not run before that.
     */
    private var adapter: BoxAdapter? = null

    private val boxPresenter: BoxPresenter by inject()

    override fun createBinding(): ActivityBoxBinding =
        ActivityBoxBinding.inflate(layoutInflater)

    override fun getPresenter(): BoxPresenter {
        return boxPresenter
    }

    override fun setupPresenter() {
    }

    override fun setupViews() {

        bindClickListeners()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BoxAdapter()
        binding.recyclerView.adapter = adapter

        // Row child clicks are routed by view id in onItemChildClick; a click with no matching id
        // does nothing.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    // =====================================================
    //                 ⭐  绑定三个按钮
    // =====================================================
    private fun bindClickListeners() {

        binding.btnBack.setOnClickListener { onBackClick(it) }

        binding.btnOpenAll.setOnClickListener { onRecoverClick(it) }

        binding.btnClearAll.setOnClickListener { onClearClick(it) }
    }

    // 返回按钮
    private fun onBackClick(v: View) {
        finish()
    }

    // 恢复按钮
    private fun onRecoverClick(v: View) {

        // The dialog's negative button carries the confirm text and the action, while the positive
        // one only cancels.
        val dialog = VioDialogFragment.Builder()
            .setMessage(getResources().getString(R.string.clickRecoverSet))
            .setNegative(getResources().getString(R.string.dialogSure)) { _, _ ->
                BoxController.resetAllDoors()
                // This runs after resetAllDoors, so it reads the list in its recovered state. It
                // opens doors before the list is reloaded for display.
                refreshLockedBoxes()
                refreshData()

                // Box id 0 and zero time and amount, because the action covers every box.
                // The record kinds here and below are the ones the live box screen records for the
                // same actions.
                BoxRecorder.saveRecord(
                    0,
                    BoxRecorder.userMember,
                    DeviceSession.getUser()?.userName,
                    BoxRecorder.defaultId,
                    BoxRecorder.useDamage,
                    0, 0
                )
            }
            .setPositive(getResources().getString(R.string.dialogCancel), null)

        dialog.show(supportFragmentManager)
    }

    // 清除按钮
    private fun onClearClick(v: View) {

        // Same flow as onRecoverClick, but it resets with resetAllBoxes and records the useForced
        // kind instead of useDamage.
        val dialog = VioDialogFragment.Builder()
            .setMessage(getResources().getString(R.string.clickEmptyUser))
            .setNegative(getResources().getString(R.string.dialogSure)) { _, _ ->

                BoxController.resetAllBoxes()
                refreshLockedBoxes()
                refreshData()

                BoxRecorder.saveRecord(
                    0,
                    BoxRecorder.userMember,
                    DeviceSession.getUser()?.userName,
                    BoxRecorder.defaultId,
                    BoxRecorder.useForced,
                    0, 0
                )
            }
            .setPositive(getResources().getString(R.string.dialogCancel), null)

        dialog.show(supportFragmentManager)
    }

    // 对 lockStatus 为 0 的箱子发送开门指令
    private fun refreshLockedBoxes() {

        // Reads from the presenter, not the adapter. For boxes with lockStatus 0, 1, 0, the first
        // and third get openBox with their guiNum and openID.
        val list = presenter.getBoxList()
        for (bean in list) {
            if (bean.lockStatus == 0) {
                BoxController.openBox(bean.guiNum, bean.openID)
            }
        }
    }

    // =====================================================
    //   RecyclerView 单项子按钮点击监听
    // =====================================================
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // getItemOrNull gives null for a position no longer in the list, which ends the handler
        // here.
        val box = adapter.getItemOrNull(position) as BoxBean? ?: return

        when (view.id) {

            // 设置尺寸
            R.id.boxtype -> {
                val sizeArr = getResources().getStringArray(R.array.array_boxtype)
                AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.setSize))
                    .setItems(sizeArr) { dialog, which ->
                        onSizeSelected(box, position, dialog, which)
                    }
                    .setNegativeButton(getResources().getString(R.string.dialogCancel), null)
                    .show()
            }

            // 锁门状态切换
            R.id.lockorunlock -> {
                // Toggles the lock flag: 0 becomes 1 and is recorded as useClean, while any other
                // value becomes 0 and is recorded as useMaintain. Both records carry zero time and
                // fee.
                if (box.lockStatus == 0) {
                    box.lockStatus = 1
                    BoxRecorder.saveRecord(
                        box.id, BoxRecorder.userMember,
                        DeviceSession.getUser()?.userName,
                        BoxRecorder.defaultId,
                        BoxRecorder.useClean,
                        0, 0, box.size
                    )
                } else {
                    box.lockStatus = 0
                    BoxRecorder.saveRecord(
                        box.id, BoxRecorder.userMember,
                        DeviceSession.getUser()?.userName,
                        BoxRecorder.defaultId,
                        BoxRecorder.useMaintain,
                        0, 0, box.size
                    )
                }

                // Saved and redrawn after the record is written, so the row shows the new status.
                presenter.updateBox(box)
                this.adapter?.notifyItemChanged(position)
            }

            // 门开关
            R.id.openit -> {
                // The row item's doorStatus is set to 0 and its row redrawn. Then the open command
                // goes to guiNum and openID, and a useReturn record follows.
                box.doorStatus = 0

                this.adapter!!.notifyItemChanged(position)
                BoxController.openBox(box.guiNum, box.openID)

                BoxRecorder.saveRecord(
                    box.id,
                    BoxRecorder.userMember,
                    DeviceSession.getUser()?.userName,
                    BoxRecorder.defaultId,
                    BoxRecorder.useReturn,
                    0, 0, box.size
                )
            }

            // 开锁
            R.id.clearit -> {
                // Releasing is left to BoxController.releaseBox with the box, the member kind and
                // the session user's name; this handler redraws no row itself.
                BoxController.releaseBox(box, BoxRecorder.userMember, DeviceSession.getUser()?.userName)
            }

            // 设置使用类型
            R.id.mTvFunc -> {
                AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.setUseType))
                    .setItems(getResources().getStringArray(R.array.array_box_use_type)) { dialog, which ->
                        onUseTypeSelected(box, position, dialog, which)
                    }
                    .setNegativeButton(getResources().getString(R.string.dialogCancel), null)
                    .show()
            }

            // Fee settlement goes through showPayDialog, which resets the box only after the
            // operator confirms.
            R.id.getfee -> showPayDialog(box)
        }
    }

    // 选择箱子尺寸
    private fun onSizeSelected(
        box: BoxBean,
        pos: Int,
        dialog: DialogInterface,
        which: Int
    ) {
        // Maps the chosen item index to a size code: index 1 gives MIDDLE, 3 gives LOCK, and any
        // index past 3 stores an empty string.
        val size = when (which) {
            0 -> "BIG"
            1 -> "MIDDLE"
            2 -> "SMALL"
            3 -> "LOCK"
            else -> ""
        }

        box.size = size
        presenter.updateBox(box)
        adapter?.notifyItemChanged(pos)

        // Recorded as useAdjust with the box's current useTime and zero fee, after the new size
        // has been saved.
        BoxRecorder.saveRecord(
            box.id,
            BoxRecorder.userMember,
            DeviceSession.getUser()?.userName,
            BoxRecorder.defaultId,
            BoxRecorder.useAdjust,
            box.useTime, 0, box.size
        )
    }

    // 使用类型选择
    private fun onUseTypeSelected(
        box: BoxBean,
        pos: Int,
        dialog: DialogInterface,
        which: Int
    ) {

        // Indexes 0, 1 and 2 pick the three AppConfig functions; any other index falls back to
        // funcDefault, the same as index 0.
        val func = when (which) {
            0 -> AppConfig.funcDefault()
            1 -> AppConfig.funcSecond()
            2 -> AppConfig.funcThird()
            else -> AppConfig.funcDefault()
        }

        box.func = func
        presenter.updateBox(box)
        adapter?.notifyItemChanged(pos)

        // Recorded with the useClose kind, the current useTime and zero fee, after the new
        // function has been saved.
        BoxRecorder.saveRecord(
            box.id,
            BoxRecorder.userMember,
            DeviceSession.getUser()?.userName,
            BoxRecorder.defaultId,
            BoxRecorder.useClose,
            box.useTime, 0, box.size
        )
    }

    // =====================================================
    //             数据刷新 + Adapter 更新
    // =====================================================
    fun refreshData() {
        // Replaces the adapter's whole list with a fresh presenter read; the adapter must already
        // exist.
        val list = presenter.getBoxList()
        adapter!!.setList(list)
    }

    /**
     * The BoxSetView callback simply reloads the list.
     */
    override fun refresh() = refreshData()

    override fun onResume() {
        super.onResume()
        // Reloads after super.onResume on every resume, so the list is current each time the
        // screen returns.
        refreshData()
    }

    // =====================================================
    //              ⭐ 内部重置方法
    // =====================================================
    private fun resetBox(bean: BoxBean, pos: Int) {

        // Clears the key, the use flag and the use time, marks the door as 0 and saves the box. It
        // then redraws the list and finally sends the open command to the box's guiNum and openID.
        bean.keyNum = ""
        bean.isUse = false
        bean.useTime = 0

        bean.doorStatus = 0

        presenter.updateBox(bean)

        // -1 means no row position is given, so the whole list is redrawn; any other value redraws
        // only that row.
        if (pos == -1) {
            adapter!!.notifyDataSetChanged()
        } else {
            adapter!!.notifyItemChanged(pos)
        }

        BoxController.openBox(bean.guiNum, bean.openID)
    }

    private fun showPayDialog(box: BoxBean) {

        // The elapsed-time text is formatted from box.useTime, and the fee comes from
        // BoxFeeUtils.calculateFee for the same box.
        val currentTime = TimeFormatter.format(box.useTime, this)
        // For example, a fee of 250 shows as 2.5. The record below stores the fee itself,
        // 250.
        val fee = BoxFeeUtils.calculateFee(box)
        val money = fee / 100f

        val dialog = VioDialogFragment.Builder()
            .setTitle(getResources().getString(R.string.clickPayUnLock))
            .setMessage(
                String.format(
                    getResources().getString(R.string.text_pay_tip),
                    currentTime,
                    money
                )
            )
            .setNegative(getResources().getString(R.string.dialogSure)) { _, _ ->

                BoxRecorder.saveRecord(
                    box.id, BoxRecorder.userMember,
                    DeviceSession.getUser()?.userName,
                    BoxRecorder.defaultId,
                    BoxRecorder.useTransfer,
                    box.useTime,
                    fee,
                    box.size
                )

                // Runs after saveRecord because resetBox sets useTime to 0, so the record has to
                // read the time first.
                resetBox(box, -1)
                MessageToaster.show(getResources().getString(R.string.text_do_success))
            }
            .setPositive(getResources().getString(R.string.dialogCancel), null)

        dialog.show(supportFragmentManager)
    }
}
