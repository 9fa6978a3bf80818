/*
 * Shows money totals and counts from the presenter's getRecordMoney, and a per-size breakdown of
 * the records from the last 30, 60, 180 or 360 days. refreshCount refills the shared records list
 * and then calls computeCounts, which builds countText; that text is shown on screen and reused as
 * the summary row of an export. Clearing resets the labels and calls clearRecordMoney(null).
 * Exporting puts a summary row at the head of records, writes the list with ExcelExporter and then
 * removes the row.
 */
package vi.com.locker_set.ui

import androidx.appcompat.app.AlertDialog
import app.binding.RecordPayBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.storage.StoragePaths
import device.DeviceSession
import dialog.VioDialogFragment
import export.ExcelExporter
import app.mvp.BaseActivity
import app.mvp.MvpView
import org.koin.android.ext.android.inject
import presenter.RecordPresenter
import app.rx.DateUtil
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import vi.com.locker_set.R
import toast.MessageToaster

@Route(path = "/set/record_count")
class RecordCountActivity : BaseActivity<RecordPayBinding>(), MvpView {
    private val recordPresenter: RecordPresenter by inject()
    override fun getPresenter(): RecordPresenter = recordPresenter
    /**
     * Assigned in setupViews and read only there.
     */
    private lateinit var mRecordMoneyBean: RecordMoneyBean
    /**
     * Filled in place by refreshCount, so the export button always works on the list for the
     * current day range.
     */
    private var records: ArrayList<RecordBean> = arrayListOf()
    /**
     * Starts at 60, the second of dayOptions, and changes only to a value from that array.
     */
    private var days: Int = 60
    private val dayOptions = arrayOf("30", "60", "180", "360")
    /**
     * Empty until the first computeCounts. setupViews runs refreshCount, so it is set before any
     * export.
     */
    private var countText: String = ""

    override fun createBinding(): RecordPayBinding {
        return RecordPayBinding.inflate(layoutInflater)
    }

    override fun setupPresenter() {
    }

    override fun setupViews() {
        setupListeners()
        mRecordMoneyBean = presenter.getRecordMoney()

        // Stored amounts are divided by 100 for display, so 1250 shows as 12.5.
        binding.mTvTotal.text = (mRecordMoneyBean.totalMoney / 100f).toString()
        binding.mTvLimit.text = (mRecordMoneyBean.limitMoney / 100f).toString()
        binding.mTvPayCount.text = "${mRecordMoneyBean.patCount}"
        binding.mTvFreeCount.text = "${mRecordMoneyBean.freeCount}"
        // The total shown is the sum of paid and free counts, for example 7 + 3 = 10.
        binding.mTvTotalCount.text = "${mRecordMoneyBean.patCount + mRecordMoneyBean.freeCount}"

        // Users of group V3 may not clear the statistics
        val userBean = DeviceSession.getUser()
        // A null user leaves the button enabled, because the safe call then compares null with
        // "V3".
        if (userBean?.group == "V3") {
            binding.mBtnClear.alpha = 0.2f
            binding.mBtnClear.isEnabled = false
        }

        refreshCount()
    }

    private fun setupListeners() {
        binding.mBtnBack.setOnClickListener { finish() }
        binding.mBtnClear.setOnClickListener {
            VioDialogFragment.Builder()
                .setMessage(resources.getString(R.string.text_p_do0))
                .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                    binding.mTvTotal.text = "0.0"
                    binding.mTvLimit.text = "0.0"
                    binding.mTvPayCount.text = "0"
                    binding.mTvFreeCount.text = "0"
                    binding.mTvTotalCount.text = "0"
                    presenter.clearRecordMoney(null)
                    MessageToaster.show(this, resources.getString(R.string.text_do_success))
                }
                .setPositive(resources.getString(R.string.text_cancel), null)
                .show(supportFragmentManager)
        }
        binding.mBtnExport.setOnClickListener {
            // With an empty list, no dialog is shown and the user only sees the no-export message.
            if (records.size > 0) {
                val text = String.format(
                    resources.getString(R.string.text_rd2_export_hint),
                    StoragePaths.getExportPath()
                )
                VioDialogFragment.Builder()
                    .setMessage(text)
                    .setNegative(resources.getString(R.string.text_confirm)) { _, _ ->
                        // A summary row heads the exported records
                        records.add(0, RecordBean().apply {
                            // boxUseType 99 marks the summary row, and remake carries the text
                            // from the latest computeCounts. The row is taken out again after the
                            // export.
                            time = DateUtil.currentMillis()
                            boxUseType = 99
                            remake = countText
                        })
                        // The file name is "Excel-" followed by the current time in the dashed
                        // format.
                        val fileName = DateUtil.format(DateUtil.getDashedTimeFormat())
                        val exported = ExcelExporter.exportRecords(
                            this,
                            StoragePaths.getExportPath(),
                            "Excel-$fileName",
                            records
                        )
                        // The summary row is removed whether or not the export succeeded, so
                        // repeated exports do not stack summary rows.
                        records.removeAt(0)
                        MessageToaster.show(this, resources.getString(if (exported) R.string.text_rd2_export_suc else R.string.text_save_fail))
                    }
                    .setPositive(resources.getString(R.string.text_cancel), null)
                    .show(supportFragmentManager)
            } else {
                MessageToaster.show(this, resources.getString(R.string.text_rd2_no_export))
            }
        }
        binding.mBtnDay.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.text_rd2_search_day))
                .setItems(dayOptions) { dialog, which ->
                    days = dayOptions[which].toInt()
                    refreshCount()
                }
                .show()
        }
    }

    private fun refreshCount() {
        binding.mBtnDay.text = String.format(
            resources.getString(R.string.text_rd2_days),
            days.toString()
        )
        val list = presenter.queryRecordsByDays(days)
        records.apply {
            clear()
            addAll(list)
        }
        computeCounts()
    }

    private fun computeCounts() {
        var total = 0
        var small = 0
        var middle = 0
        var big = 0
        var lock = 0
        // A record whose boxSize is not one of the four strings counts toward total only, so the
        // four percentages can add up to less than 100.
        records.forEach {
            total++
            when (it.boxSize) {
                "SMALL" -> small++
                "MIDDLE" -> middle++
                "BIG" -> big++
                "LOCK" -> lock++
            }
        }
        val smallPercent: Double
        val middlePercent: Double
        val bigPercent: Double
        val lockPercent: Double
        // The check avoids dividing by zero when there are no records; every percentage is then 0.
        if (total > 0) {
            // For example, 3 small records out of 8 give 37.5.
            smallPercent = (small.toDouble() / total) * 100
            middlePercent = (middle.toDouble() / total) * 100
            bigPercent = (big.toDouble() / total) * 100
            lockPercent = (lock.toDouble() / total) * 100
        } else {
            smallPercent = 0.0
            middlePercent = 0.0
            bigPercent = 0.0
            lockPercent = 0.0
        }
        // Counts are passed as strings and percentages as Doubles, in this order, so the format
        // resource must take its arguments in the same order and types.
        countText = String.format(
            resources.getString(R.string.text_rd2_count_details),
            days.toString(),
            "$total",
            "$small",
            smallPercent,
            "$middle",
            middlePercent,
            "$big",
            bigPercent,
            "$lock",
            lockPercent
        )
        binding.mTvCountHint.text = countText
    }
}
