/*
 * Shows a filtered list of records and lets the user narrow it by date, user and payment. Three
 * dialogs each set one filter field and call refreshList. refreshList passes queryTime,
 * userFilter, the fixed searchState and priceFilter to the injected RecordPresenter, hands the
 * result to RecordAdapter and shows its count in mTvHint. The date filter is built as a padded
 * year/month/day string and parsed by DateUtil, and year, month and day remember the last picked
 * date so the picker reopens on it. setupViews wires the list, seeds the picker date from DateUtil
 * and loads the unfiltered list.
 */
package vi.com.locker.ui.set

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import presenter.RecordPresenter
import adapter.RecordAdapter
import org.koin.android.ext.android.inject
import app.binding.RecordBinding
import app.rx.DateUtil
import vi.com.locker.R

class RecordActivity : BaseActivity<Any, RecordPresenter, RecordBinding>() {

    /**
     * -1 means no user filter; otherwise it holds 1 or 2, from the dialog's second and third
     * items.
     */
    private var userFilter = -1
    /**
     * Never changes, so every query passes -1 for it.
     */
    private val searchState = -1
    /**
     * -1 means no payment filter; the second dialog item gives 0 and the third gives 1.
     */
    private var priceFilter = -1
    // 0 means no date filter
    private var queryTime: Long = 0

    /**
     * Placeholders until initDate runs in setupViews. Month is zero-based, as DatePicker uses it.
     */
    private var year = 2019
    private var month = 1
    private var day = 1

    private var inputMethodManager: InputMethodManager? = null

    private var adapter: RecordAdapter? = null

    private val viewModel: RecordPresenter by inject()

    /**
     * Item 0 clears the filter, as does any index beyond 2. The chosen item's text becomes the
     * button label.
     */
    private fun onUserSelected(items: Array<String>, di: DialogInterface, which: Int) {
        userFilter = when (which) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                -1
            }
        }
        binding.mBtnUser.text = items[which]
        refreshList()
    }

    private fun onUserSearchClick(v: View) {
        val items = resources.getStringArray(R.array.array_search_user)
        val builder = AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.text_search_user))
            .setItems(items) { dialog, which -> onUserSelected(items, dialog, which) }
        builder.show()
    }

    /**
     * Same pattern as the user filter, but items 1 and 2 map to 0 and 1.
     */
    private fun onPriceSelected(items: Array<String>, di: DialogInterface, which: Int) {
        priceFilter = when (which) {
            1 -> {
                0
            }
            2 -> {
                1
            }
            else -> {
                -1
            }
        }
        binding.mBtnPay.text = items[which]
        refreshList()
    }

    private fun onPriceSearchClick(v: View) {
        val items = resources.getStringArray(R.array.array_search_price)
        val builder = AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.text_search_price))
            .setItems(items) { dialog, which -> onPriceSelected(items, dialog, which) }
        builder.show()
    }

    /**
     * Runs on the calling thread with the current filters. Before setupViews creates the adapter,
     * the result would only update the count.
     */
    private fun refreshList() {
        val records = viewModel.queryRecords(queryTime, userFilter, searchState, priceFilter)
        binding.mTvHint.text = "Size:${records.size}"
        adapter?.setList(records)
    }

    /**
     * DatePicker months run from 0, so one is added before printing. Month and day are
     * zero-padded: month 8 with day 5 ends in /09/05, and month 11 with day 25 ends in /12/25. The
     * fields are stored first so that a later picker opens on this date.
     */
    private fun onDateSet(pv: DatePicker, year: Int, month: Int, day: Int) {
        this@RecordActivity.apply {
            this.year = year
            this.month = month
            this.day = day
        }
        val buffer = if (month + 1 < 10) {
            if (day >= 10) {
                StringBuffer().apply {
                    append(year)
                    append("/")
                    append("0") // 补0
                    append(month + 1)
                    append("/")
                }
            } else {
                StringBuffer().apply {
                    append(year)
                    append("/")
                    append("0") // 补0
                    append(month + 1)
                    append("/")
                    append("0") // 补0
                }
            }
        } else {
            if (day >= 10) {
                StringBuffer().apply {
                    append(year)
                    append("/")
                    append(month + 1)
                    append("/")
                }
            } else {
                StringBuffer().apply {
                    append(year)
                    append("/")
                    append(month + 1)
                    append("/")
                    append("0") // 补0
                }
            }
        }
        buffer.append(day)
        binding.mBtnTime.text = buffer.toString()
        // The padded string goes through DateUtil.parseTime with DateUtil's format, and the result
        // becomes the date filter.
        queryTime = DateUtil.parseTime(buffer.toString(), DateUtil.getDateFormat())
        refreshList()
    }

    private val dateSetListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        onDateSet(picker, year, month, day)
    }

    /**
     * Item 0 clears the date filter and shows its own label. Any other item opens the picker,
     * whose result arrives in onDateSet.
     */
    private fun onTimeSelected(items: Array<String>, di: DialogInterface, which: Int) {
        if (which == 0) {
            queryTime = 0
            binding.mBtnTime.text = items[which]
            refreshList()
        } else {
            DatePickerDialog(this, dateSetListener, year, month, day).show()
        }
    }

    private fun onTimeSearchClick(v: View) {
        val items = resources.getStringArray(R.array.array_search_time)
        val builder = AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.text_search_time))
            .setItems(items) { dialog, which -> onTimeSelected(items, dialog, which) }
        builder.show()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRecordCountClick(v: View) {
        val intent = Intent(this@RecordActivity,
            RecordCountActivity::class.java)
        startActivity(intent)
    }

    private fun bindListeners() {
        binding.mBtnBack.setOnClickListener { v -> onBackClick(v) }
        binding.mBtnRecordPay.setOnClickListener { v -> onRecordCountClick(v) }
        binding.mBtnTime.setOnClickListener { v -> onTimeSearchClick(v) }
        binding.mBtnUser.setOnClickListener { v -> onUserSearchClick(v) }
        binding.mBtnPay.setOnClickListener { v -> onPriceSearchClick(v) }
    }

    /**
     * Reads fixed character positions from the text built with the yyyy/MM/dd HH:mm:ss pattern: 0
     * to 4 for the year, 5 to 7 for the month and 8 to 10 for the day. One is taken from the month
     * to match DatePicker's zero-based months.
     */
    private fun initDate() {
        DateUtil.format("yyyy/MM/dd HH:mm:ss").let {
            year = it.substring(0, 4).toInt()
            month = it.substring(5, 7).toInt() - 1
            day = it.substring(8, 10).toInt()
        }
    }

    /**
     * The adapter is set before refreshList so that the first, unfiltered query reaches the list.
     */
    override fun setupViews() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter()
        binding.mRecyclerView.adapter = adapter
        initDate()
        bindListeners()
        refreshList()
    }

    /**
     * Hands the base class the presenter that Koin injects lazily on first access.
     */
    override fun getPresenter(): RecordPresenter {
        return viewModel
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): RecordBinding {
        return RecordBinding.inflate(layoutInflater)
    }
}
