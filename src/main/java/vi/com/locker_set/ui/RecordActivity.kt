/*
 * Shows a filtered list of records. The time, user and pay filters are each picked from a dialog
 * and stored in fields, and loadRecords passes them to the presenter's queryRecords and puts the
 * result into the adapter. setupViews builds the list and adapter, then calls initDate and
 * initListeners, and loads once with the starting values (selectedTime 0, every type -1). The date
 * picker opens at the date held in year, month and day: today from initDate, then the last date
 * picked. Another button routes to "/set/record_count".
 */
package vi.com.locker_set.ui

import adapter.RecordAdapter
import android.app.DatePickerDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecordBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.mvp.BaseActivity
import app.mvp.MvpView
import org.koin.android.ext.android.inject
import presenter.RecordPresenter
import app.rx.DateUtil
import vi.com.locker_set.R

@Route(path = "/set/record")
class RecordActivity : BaseActivity<RecordBinding>(), MvpView {
    /**
     * Created in setupViews. Because of the safe call, a loadRecords run before that point only
     * updates the hint.
     */
    private var adapter: RecordAdapter? = null
    private var inputMethodManager: InputMethodManager? = null
    private val recordPresenter: RecordPresenter by inject()
    override fun getPresenter(): RecordPresenter = recordPresenter
    /**
     * Zero is both the starting value and what the first item of the time dialog sets it back to.
     */
    private var selectedTime: Long = 0
    private var userType: Int = -1
    private var boxType: Int = -1
    private var payType: Int = -1
    /**
     * Placeholder values. initDate overwrites them with today before any listener can open the
     * picker.
     */
    private var year: Int = 2019
    private var month: Int = 1
    private var day: Int = 1
    /**
     * Stores the picked date so the picker reopens there, shows it on the time button, turns it
     * into selectedTime and reloads.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, _year, _month, _day ->
        year = _year
        month = _month
        day = _day
        // The picker's month is zero-based; month and day are zero-padded to two digits
        val date: StringBuffer = if ((month + 1) < 10) {
            if (day < 10) {
                StringBuffer().apply {
                    this.append(year)
                    this.append("/")
                    this.append("0")
                    this.append(month + 1)
                    this.append("/")
                    this.append("0")
                    this.append(day)
                }
            } else {
                StringBuffer().apply {
                    this.append(year)
                    this.append("/")
                    this.append("0")
                    this.append(month + 1)
                    this.append("/")
                    this.append(day)
                }
            }
        } else {
            if (day < 10) {
                StringBuffer().apply {
                    this.append(year)
                    this.append("/")
                    this.append(month + 1)
                    this.append("/")
                    this.append("0")
                    this.append(day)
                }
            } else {
                StringBuffer().apply {
                    this.append(year)
                    this.append("/")
                    this.append(month + 1)
                    this.append("/")
                    this.append(day)
                }
            }
        }
        binding.mBtnTime.text = date.toString()
        // The text is parsed with the same format initDate reads from, and this selectedTime is
        // passed to queryRecords.
        selectedTime = DateUtil.parseTime(date.toString(), DateUtil.getDateFormat())
        loadRecords()
    }

    private fun loadRecords() {
        // All four filter fields go into every query, so changing one filter keeps the others.
        val records = presenter.queryRecords(selectedTime, userType, boxType, payType)
        // The hint shows the count of returned records, for example "Size:12".
        binding.mTvHint.text = "Size:${records.size}"
        adapter?.setList(records)
    }

    override fun createBinding(): RecordBinding {
        return RecordBinding.inflate(layoutInflater)
    }

    override fun setupPresenter() {
    }

    override fun setupViews() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter()
        binding.mRecyclerView.adapter = adapter

        initDate()
        initListeners()
        // The first load runs after the adapter is attached, so its results are shown.
        loadRecords()
    }

    private fun initDate() {
        val now = DateUtil.format(DateUtil.getDateFormat())
        // This relies on the date format putting year, month and day at character offsets 0-4, 5-7
        // and 8-10.
        year = now.substring(0, 4).toInt()
        // The minus one makes the month zero-based, as DatePickerDialog expects: "2019/03/05"
        // gives month 2.
        month = now.substring(5, 7).toInt() - 1
        day = now.substring(8, 10).toInt()
    }

    private fun initListeners() {
        binding.mBtnBack.setOnClickListener {
            finish()
        }
        binding.mBtnRecordPay.setOnClickListener {
            ARouter.getInstance().build("/set/record_count").navigation()
        }

        binding.mBtnTime.setOnClickListener {
            val array = resources.getStringArray(R.array.array_search_time)
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.text_rd_search_time))
                .setItems(array) { _, which ->
                    when (which) {
                        // Item 0 clears the date filter and shows that item's text. Any other item
                        // opens the picker at the stored date, and that path reloads only when a
                        // date is actually set.
                        0 -> {
                            selectedTime = 0
                            binding.mBtnTime.text = array[which]
                            loadRecords()
                        }
                        else -> {
                            DatePickerDialog(
                                this@RecordActivity,
                                dateSetListener,
                                year,
                                month,
                                day
                            ).show()
                        }
                    }
                }
                .show()
        }

        binding.mBtnUser.setOnClickListener {
            val array = resources.getStringArray(R.array.array_search_user)
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.text_rd_search_user))
                .setItems(array) { _, which ->
                    userType = when (which) {
                        1 -> 1
                        2 -> 2
                        else -> -1
                    }
                    binding.mBtnUser.text = array[which]
                    loadRecords()
                }
                .show()
        }
        binding.mBtnPay.setOnClickListener {
            val array = resources.getStringArray(R.array.array_search_price)
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.text_rd_search_pay))
                .setItems(array) { _, which ->
                    payType = when (which) {
                        1 -> 0
                        2 -> 1
                        else -> -1
                    }
                    binding.mBtnPay.text = array[which]
                    loadRecords()
                }
                .show()
        }
    }
}
