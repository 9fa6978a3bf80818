/*
 * Lists the lockers in a RecyclerView and lets an operator change each box's size, function, lock
 * state and fee, open or clear it, or open or reset every box at once. Changes are stored through
 * the injected BoxService acting as presenter and sent to the hardware through BoxController. Each
 * change is then logged with BoxRecorder.saveRecord under the session user's name. The list is
 * reloaded from the service on every onResume. A single-item edit changes the BoxBean in place and
 * redraws only its row.
 */
package vi.com.locker_set.ui

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.android.ext.android.inject

import app.binding.ActivityBoxBinding
import app.locker.util.BoxFeeUtils
import app.mvp.BaseActivity
import app.rx.BoxController
import app.rx.BoxRecorder
import app.rx.FaceManager
import dialog.VioDialogFragment
import export.TimeFormatter
import app.config.AppConfig
import device.DeviceSession
import toast.MessageToaster
import contract.BoxSetView
import presenter.BoxService
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_set.R
import adapter.BoxSetAdapter

/**
 * 功能设置页面
 */
@Route(path = "/set/box_set")
class BoxSetActivity : BaseActivity<ActivityBoxBinding>(), BoxSetView {
    
    /**
     * Created in setupViews. refresh and resetBox dereference it with !!, so neither may run
     * before setupViews.
     */
    private var adapter: BoxSetAdapter? = null

    private val boxService: BoxService by inject()

    /**
     * Shows the usage time and fee for a box and asks for confirmation. On confirm, it logs the
     * charge with the Int fee and then resets the box.
     */
    private fun showPayDialog(aBox: BoxBean) {
        //计算本次售价
        val useTime = TimeFormatter.format(aBox.useTime, this)
        // The fee is divided by 100 for display, so 250 shows as 2.5. The record keeps the Int fee.
        val fee = BoxFeeUtils.calculateFee(aBox)
        val feeAmount = fee / 100f
        // Confirm is wired through setNegative and cancel through setPositive, so the button roles
        // are the reverse of the method names.
        VioDialogFragment.Builder()
            .setTitle(resources.getString(R.string.text_bs_price_tip))
            .setMessage(String.format(resources.getString(R.string.text_pay_tip), useTime, feeAmount))
            .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                //收费维护
                BoxRecorder.saveRecord(
                    aBox.id,
                    BoxRecorder.userMember,
                    DeviceSession.getUser()?.userName,
                    BoxRecorder.defaultId,
                    BoxRecorder.useTransfer,
                    aBox.useTime,
                    fee,
                    aBox.size
                )
                //重置柜门
                resetBox(aBox, -1)

                val string = resources.getString(R.string.text_do_success)
                MessageToaster.show(this, string)
            }
            .setPositive(resources.getString(R.string.text_cancel), null)
            .show(supportFragmentManager)
    }

    /**
     * 重置柜门
     */
    private fun resetBox(aBox: BoxBean, position: Int) {
        // The face is deleted by keyNum before keyNum is cleared, because the key is gone after
        // the next line.
        FaceManager.deleteFace(aBox.keyNum)
        aBox.keyNum = ""
        aBox.isUse = false
        aBox.useTime = 0
        aBox.doorStatus = 0
        // The cleared state is saved through the presenter before the door is opened.
        presenter.updateBox(aBox)
        // A position of -1, as passed from the pay dialog, means no row is known, so the whole
        // list redraws. Any other value redraws only that row.
        if (position == -1) {
            adapter!!.notifyDataSetChanged()
        } else {
            adapter!!.notifyItemChanged(position)
        }
        // Opens the door by cabinet number and openID after the record is reset.
        BoxController.openBox(aBox.guiNum, aBox.openID)
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        //全部打开
        binding.btnOpenAll.setOnClickListener {
            // On confirm, all doors are reset through BoxController and the list is reloaded. One
            // record is then logged with box id 0, zero time and zero fee, and no size.
            VioDialogFragment.Builder()
                .setMessage(resources.getString(R.string.text_bs_isopenall))
                .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                    BoxController.resetAllDoors()
                    refresh()

                    BoxRecorder.saveRecord(
                        0,
                        BoxRecorder.userMember,
                        DeviceSession.getUser()?.userName,
                        BoxRecorder.defaultId,
                        BoxRecorder.useDamage,
                        0,
                        0
                    )
                }
                .setPositive(resources.getString(R.string.text_cancel), null)
                .show(supportFragmentManager)

        }

        //全部清空
        binding.btnClearAll.setOnClickListener {
            // Same flow as open-all, but calls resetAllBoxes and logs with useForced.
            VioDialogFragment.Builder()
                .setMessage(resources.getString(R.string.text_bs_isclearall))
                .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                    BoxController.resetAllBoxes()
                    refresh()

                    BoxRecorder.saveRecord(
                        0,
                        BoxRecorder.userMember,
                        DeviceSession.getUser()?.userName,
                        BoxRecorder.defaultId,
                        BoxRecorder.useForced,
                        0,
                        0
                    )
                }
                .setPositive(resources.getString(R.string.text_cancel), null)
                .show(supportFragmentManager)

        }
    }

    /**
     * Replaces the adapter's whole list with the one the service returns. Used on resume and after
     * both bulk actions.
     */
    override fun refresh() {
        val boxList = presenter.getBoxList()
        adapter!!.setList(boxList)
    }

    override fun setupViews() {
        bindClickListeners()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BoxSetAdapter()
        binding.recyclerView.adapter = adapter
        // Child clicks are routed by view id. A position with no item gives null, and the click is
        // then ignored.
        adapter!!.setOnItemChildClickListener { quickAdapter, view, position ->
            val aBox = quickAdapter.getItemOrNull(position) as BoxBean?
            aBox?.let {
                when (view.id) {
                    R.id.boxtype -> {
                        //选择柜子规格
                        val items = resources.getStringArray(R.array.array_boxtype)
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(resources.getString(R.string.text_bs_type_title))
                            .setItems(items) { dialog, which ->
                                aBox.size = when(which) {
                                    0 -> "BIG"
                                    1 -> "MIDDLE"
                                    2 -> "SMALL"
                                    3 -> "LOCK"
                                    else -> ""
                                }
                                // Saves the box, redraws the row, then logs the new size with
                                // useAdjust.
                                presenter.updateBox(aBox)
                                adapter?.notifyItemChanged(position)
                                BoxRecorder.saveRecord(
                                    aBox.id,
                                    BoxRecorder.userMember,
                                    DeviceSession.getUser()?.userName,
                                    BoxRecorder.defaultId,
                                    BoxRecorder.useAdjust,
                                    aBox.useTime,
                                    0,
                                    aBox.size
                                )
                            }.setNegativeButton(resources.getString(R.string.text_cancel), null)
                            .show()
                    }
                    R.id.getfee -> {   //收费维护
                        showPayDialog(aBox)
                    }
                    // Sets doorStatus only on the in-memory item and opens the door. updateBox is
                    // not called here, so the next refresh shows whatever the service holds.
                    R.id.openit -> {
                        aBox.doorStatus = 0
                        adapter!!.notifyItemChanged(position)
                        BoxController.openBox(aBox.guiNum, aBox.openID)

                        BoxRecorder.saveRecord(
                            aBox.id,
                            BoxRecorder.userMember,
                            DeviceSession.getUser()?.userName,
                            BoxRecorder.defaultId,
                            BoxRecorder.useReturn,
                            0,
                            0,
                            aBox.size
                        )
                    }
                    R.id.clearit -> {
                        // BoxController.releaseBox gets the box and the session user name. This
                        // branch itself only redraws the row.
                        BoxController.releaseBox(aBox, BoxRecorder.userMember, DeviceSession.getUser()?.userName)
                        adapter?.notifyItemChanged(position)
                    }
                    R.id.lockorunlock -> {
                        // Toggles lockStatus: 0 becomes 1 and logs useClean, while any other value
                        // becomes 0 and logs useMaintain.
                        if (aBox.lockStatus == 0) {
                            aBox.lockStatus = 1 //上锁
                            BoxRecorder.saveRecord(
                                aBox.id,
                                BoxRecorder.userMember,
                                DeviceSession.getUser()?.userName,
                                BoxRecorder.defaultId,
                                BoxRecorder.useClean,
                                0,
                                0,
                                aBox.size
                            )
                        } else {
                            aBox.lockStatus = 0 //解锁
                            BoxRecorder.saveRecord(
                                aBox.id,
                                BoxRecorder.userMember,
                                DeviceSession.getUser()?.userName,
                                BoxRecorder.defaultId,
                                BoxRecorder.useMaintain,
                                0,
                                0,
                                aBox.size
                            )
                        }
                        // The toggled state is saved after the record is logged.
                        presenter.updateBox(aBox)
                        adapter?.notifyItemChanged(position)
                    }
                    //选择柜子功能
                    R.id.mTvFunc -> {
                        val itemsTypeTxt = resources.getStringArray(R.array.array_box_use_type)
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(resources.getString(R.string.text_bs_use_title))
                            .setItems(itemsTypeTxt) { dialog, which ->
                                aBox.func = when(which) {
                                    1 -> AppConfig.funcSecond()
                                    2 -> AppConfig.funcThird()
                                    else -> AppConfig.funcDefault()
                                }
                                presenter.updateBox(aBox)
                                adapter?.notifyItemChanged(position)
                                // Logs the function change with useClose, the box's current
                                // useTime and a zero fee.
                                BoxRecorder.saveRecord(
                                    aBox.id,
                                    BoxRecorder.userMember,
                                    DeviceSession.getUser()?.userName,
                                    BoxRecorder.defaultId,
                                    BoxRecorder.useClose,
                                    aBox.useTime,
                                    0,
                                    aBox.size
                                )
                            }.setNegativeButton(resources.getString(R.string.text_cancel), null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Nothing to set up: the presenter is the Koin-injected BoxService.
     */
    override fun setupPresenter() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page comes to the front, so changes made while away appear.
        refresh()
    }

    override fun getPresenter(): BoxService {
        return boxService
    }

    override fun createBinding(): ActivityBoxBinding {
        return ActivityBoxBinding.inflate(layoutInflater)
    }
}
