package vi.com.locker.ui.set

import presenter.RecordPresenter as RecordViewModel
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.storage.StoragePaths as AppContext
import org.koin.android.ext.android.inject
import app.binding.RecordPayBinding as ActivityRecordCountBinding
import app.rx.DateUtil
import export.ExcelExporter
import vi.com.locker.R
import vi.com.locker.app.App
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import dialog.VioDialogFragment as InputDialog
import toast.MessageToaster as ToastUtil

class RecordCountActivity : BaseActivity<Any, RecordViewModel, ActivityRecordCountBinding>() {

    private lateinit var mRecordMoneyBean: RecordMoneyBean
    private val records = ArrayList<RecordBean>()

    private var days = 60
    private val dayOptions = arrayOf("30", "60", "180", "360")
    private var countDetails = ""

    private val viewModel: RecordViewModel by inject()

    /**
     * Counts and percentages cover whatever reloadRecords last put into records for the current
     * days window.
     */
    private fun updateCounts() {
        var total = 0
        var f = 0
        var m = 0
        var b = 0
        var l = 0

        for (record in records) {
            // total counts every record, so records whose boxSize matches none of these four still
            // raise the total and the percentages can sum below 100.
            total++
            when (record.boxSize) {
                "SMALL" -> f++
                "MIDDLE" -> m++
                "BIG" -> b++
                "LOCK" -> l++
            }
        }

        val percentF: Double
        val percentM: Double
        val percentB: Double
        val percentL: Double

        // With no records every percentage stays 0.0 instead of the NaN that 0/0 would give.
        if (total > 0) {
            percentF = f.toDouble() / total * 100
            percentM = m.toDouble() / total * 100
            percentB = b.toDouble() / total * 100
            percentL = l.toDouble() / total * 100
        } else {
            percentF = 0.0
            percentM = 0.0
            percentB = 0.0
            percentL = 0.0
        }
        // Percentages are on a 0–100 scale; for example 3 SMALL out of 12 records gives 25.0.
        countDetails = String.format(resources.getString(R.string.text_rd2_count_details),days.toString(),total.toString(),f.toString(),percentF,m.toString(),percentM,b.toString(),percentB,l.toString(),percentL)
        binding.tvCountDetails.text = countDetails
    }

    private fun reloadRecords() {
        // The label shows the new window before its records load.
        binding.btnDays.text = String.format(resources.getString(R.string.text_rd2_days), days.toString())
        val data = viewModel.loadRecords(days)
        records.clear()
        records.addAll(data)
        updateCounts()
    }

    private fun onDaysClick(view: View) {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.count_day))
            .setItems(dayOptions) { dialog, which ->
                days = dayOptions[which].toInt()
                reloadRecords()
            }
            .show()
    }

    private fun onBackClick(view: View) = finish()

    private fun onClearClick(view: View) {
        InputDialog.Builder()
            .message(resources.getString(R.string.remove_report_tip))
            .positive(resources.getString(R.string.sure)) { _, _ ->
                binding.tvTotalMoney.text = "0.0"
                binding.tvLimitMoney.text = "0.0"
                binding.tvPatCount.text = "0"
                binding.tvFreeCount.text = "0"
                binding.tvTotalCount.text = "0"
                viewModel.reset(null)
                ToastUtil.show(resources.getString(R.string.text_do_success))
            }
            .negative(resources.getString(R.string.cancel), null)
            .show(supportFragmentManager)
    }

    private fun onExportClick(view: View) {
        // The confirm dialog appears only when there is at least one record to export.
        if (records.size > 0) {
            InputDialog.Builder()
                .message(String.format(resources.getString(R.string.text_rd2_export_hint), AppContext.getSDcardDir()))
                .positive(resources.getString(R.string.sure)) { _, _ ->
                    // summary row carrying the count details, placed first in the export
                    val info = RecordBean()
                    info.time = DateUtil.currentMillis()
                    info.boxUseType = 99
                    info.remake = countDetails
                    // The summary row goes into the shared records list at index 0 and is taken
                    // out again after the export.
                    records.add(0, info)
                    val date = DateUtil.format(DateUtil.getDashedTimeFormat())
                    val exported = ExcelExporter.exportRecords(this, AppContext.getSDcardDir(), "Excel-$date", records)
                    records.removeAt(0)
                    ToastUtil.show(resources.getString(if (exported) R.string.text_rd2_export_suc else R.string.text_save_fail))
                }
                .negative(resources.getString(R.string.cancel), null)
                .show(supportFragmentManager)
        } else {
            ToastUtil.show(resources.getString(R.string.text_rd2_no_export))
        }
    }

    override fun getPresenter(): RecordViewModel {
        return viewModel
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): ActivityRecordCountBinding = ActivityRecordCountBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnClear.setOnClickListener { onClearClick(it) }
        binding.btnExport.setOnClickListener { onExportClick(it) }
        binding.btnDays.setOnClickListener { onDaysClick(it) }

        mRecordMoneyBean = viewModel.loadMoneyBean()
        // Money values are held in hundredths; 1250 shows as 12.5.
        binding.tvTotalMoney.text = (mRecordMoneyBean.totalMoney / 100f).toString()
        binding.tvLimitMoney.text = (mRecordMoneyBean.limitMoney / 100f).toString()
        binding.tvPatCount.text = mRecordMoneyBean.patCount.toString()
        binding.tvFreeCount.text = mRecordMoneyBean.freeCount.toString()
        // The total shown is paid plus free, not a separately stored count.
        binding.tvTotalCount.text = (mRecordMoneyBean.patCount + mRecordMoneyBean.freeCount).toString()

        // A logged-in user is required here; a null current user throws.
        val user = App.getCurrentUser()!!
        // Users in group "V3" see the clear button dimmed and cannot press it.
        if (user.group == "V3") {
            binding.btnClear.alpha = 0.2f
            binding.btnClear.isEnabled = false
        }

        reloadRecords()
    }
}

// The live members by this screen's names.
private fun RecordViewModel.loadRecords(days: Int) = queryRecordsByDays(days)
private fun RecordViewModel.loadMoneyBean() = getRecordMoney()
private fun RecordViewModel.reset(bean: RecordMoneyBean?) = clearRecordMoney(bean)
private fun AppContext.getSDcardDir() = getExportPath()
private val ActivityRecordCountBinding.btnBack get() = mBtnBack
private val ActivityRecordCountBinding.btnClear get() = mBtnClear
private val ActivityRecordCountBinding.btnExport get() = mBtnExport
private val ActivityRecordCountBinding.btnDays get() = mBtnDay
private val ActivityRecordCountBinding.tvCountDetails get() = mTvCountHint
private val ActivityRecordCountBinding.tvTotalMoney get() = mTvTotal
private val ActivityRecordCountBinding.tvLimitMoney get() = mTvLimit
private val ActivityRecordCountBinding.tvPatCount get() = mTvPayCount
private val ActivityRecordCountBinding.tvFreeCount get() = mTvFreeCount
private val ActivityRecordCountBinding.tvTotalCount get() = mTvTotalCount
