/*
 * Shows stored locker payment totals and a breakdown of usage records by box size over a chosen
 * number of days, and lets the operator clear the money totals or export the records to a
 * spreadsheet. setupViews fills the money fields from the presenter's RecordMoneyBean and then
 * calls reloadRecords. reloadRecords queries the presenter for the current day window, refills the
 * shared records list and has updateCounts rebuild the summary text. That text is kept in
 * countDetails so the export can put it in an extra first row. Picking a new day window in the
 * dialog runs the reload again.
 */
package vi.com.locker.ui.set

import presenter.RecordPresenter
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.storage.StoragePaths
import org.koin.android.ext.android.inject
import app.binding.RecordPayBinding
import app.rx.DateUtil
import export.ExcelExporter
import vi.com.locker.R
import device.DeviceSession
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import dialog.VioDialogFragment
import toast.MessageToaster

class RecordCountActivity : BaseActivity<Any, RecordPresenter, RecordPayBinding>() {

    private lateinit var mRecordMoneyBean: RecordMoneyBean
    /**
     * Holds the records for the current day window; reloadRecords refills it in place and the
     * export briefly inserts a summary row at index 0.
     */
    private val records = ArrayList<RecordBean>()

    /**
     * Day window used for queries, starting at 60 and afterwards always one of dayOptions.
     */
    private var days = 60
    private val dayOptions = arrayOf("30", "60", "180", "360")
    /**
     * Last formatted summary, reused by the export as the remark of its summary row.
     */
    private var countDetails = ""

    private val viewModel: RecordPresenter by inject()

    private fun updateCounts() {
        var total = 0
        var small = 0
        var middle = 0
        var big = 0
        var lock = 0

        for (record in records) {
            total++
            when (record.boxSize) {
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

        // Guards against division by zero when the window holds no records; with 3 SMALL out of
        // 12, smallPercent is 3.0 / 12 * 100 = 25.0.
        if (total > 0) {
            smallPercent = small.toDouble() / total * 100
            middlePercent = middle.toDouble() / total * 100
            bigPercent = big.toDouble() / total * 100
            lockPercent = lock.toDouble() / total * 100
        } else {
            smallPercent = 0.0
            middlePercent = 0.0
            bigPercent = 0.0
            lockPercent = 0.0
        }
        // Argument order must match the placeholders in text_rd2_count_details: days, total, then
        // a count and a percentage for each of the four sizes.
        countDetails = String.format(resources.getString(R.string.text_rd2_count_details),days.toString(),total.toString(),small.toString(),smallPercent,middle.toString(),middlePercent,big.toString(),bigPercent,lock.toString(),lockPercent)
        binding.mTvCountHint.text = countDetails
    }

    private fun reloadRecords() {
        binding.mBtnDay.text = String.format(resources.getString(R.string.text_rd2_days), days.toString())
        val data = viewModel.queryRecordsByDays(days)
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
        VioDialogFragment.Builder()
            .setMessage(resources.getString(R.string.remove_report_tip))
            .setNegative(resources.getString(R.string.sure)) { _, _ ->
                binding.mTvTotal.text = "0.0"
                binding.mTvLimit.text = "0.0"
                binding.mTvPayCount.text = "0"
                binding.mTvFreeCount.text = "0"
                binding.mTvTotalCount.text = "0"
                viewModel.clearRecordMoney(null)
                MessageToaster.show(resources.getString(R.string.text_do_success))
            }
            .setPositive(resources.getString(R.string.cancel), null)
            .show(supportFragmentManager)
    }

    private fun onExportClick(view: View) {
        // An empty window exports nothing and only shows a toast.
        if (records.size > 0) {
            VioDialogFragment.Builder()
                .setMessage(String.format(resources.getString(R.string.text_rd2_export_hint), StoragePaths.getExportPath()))
                .setNegative(resources.getString(R.string.sure)) { _, _ ->
                    // summary row carrying the count details, placed first in the export
                    val info = RecordBean()
                    info.time = DateUtil.currentMillis()
                    info.boxUseType = 99
                    info.remake = countDetails
                    // The summary row goes into the shared records list at index 0 and is taken
                    // out again after the export.
                    records.add(0, info)
                    // The file name carries the current time in dashed format.
                    val date = DateUtil.format(DateUtil.getDashedTimeFormat())
                    val exported = ExcelExporter.exportRecords(this, StoragePaths.getExportPath(), "Excel-$date", records)
                    // Taking the summary row out again leaves records holding only real records
                    // for later counts and exports.
                    records.removeAt(0)
                    MessageToaster.show(resources.getString(if (exported) R.string.text_rd2_export_suc else R.string.text_save_fail))
                }
                .setPositive(resources.getString(R.string.cancel), null)
                .show(supportFragmentManager)
        } else {
            MessageToaster.show(resources.getString(R.string.text_rd2_no_export))
        }
    }

    override fun getPresenter(): RecordPresenter {
        return viewModel
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): RecordPayBinding = RecordPayBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.mBtnBack.setOnClickListener { onBackClick(it) }
        binding.mBtnClear.setOnClickListener { onClearClick(it) }
        binding.mBtnExport.setOnClickListener { onExportClick(it) }
        binding.mBtnDay.setOnClickListener { onDaysClick(it) }

        mRecordMoneyBean = viewModel.getRecordMoney()
        // Amounts are stored in hundredths, so a totalMoney of 1250 shows as 12.5.
        binding.mTvTotal.text = (mRecordMoneyBean.totalMoney / 100f).toString()
        binding.mTvLimit.text = (mRecordMoneyBean.limitMoney / 100f).toString()
        binding.mTvPayCount.text = mRecordMoneyBean.patCount.toString()
        binding.mTvFreeCount.text = mRecordMoneyBean.freeCount.toString()
        binding.mTvTotalCount.text = (mRecordMoneyBean.patCount + mRecordMoneyBean.freeCount).toString()

        // A signed-in user is required; the !! throws if DeviceSession has none.
        val user = DeviceSession.getUser()!!
        // Users in group V3 see the clear button dimmed and disabled.
        if (user.group == "V3") {
            binding.mBtnClear.alpha = 0.2f
            binding.mBtnClear.isEnabled = false
        }

        // Runs last, so the day button text and the summary start out showing the 60-day window.
        reloadRecords()
    }
}
