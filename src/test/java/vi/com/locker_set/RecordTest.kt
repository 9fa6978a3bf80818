/*
 * Works RecordActivity and RecordCountActivity over three records: a free use now, a member use 1
 * ms earlier and a free use three days back. Filters are set through list dialogs and a
 * DatePickerDialog, and the hint "Size:n" gives how many records are listed. Export writes an .xls
 * file under the export path, which jxl reads back.
 */
package vi.com.locker_set

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.rx.BoxRecorder
import app.rx.DateUtil
import app.storage.StoragePaths
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import vi.com.locker_set.ui.RecordActivity
import vi.com.locker_set.ui.RecordCountActivity
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordTest : SetTestBase() {
    private fun seed() {
        val now = DateUtil.currentMillis()
        // The offsets are in ms: 0 and 1 keep the two recent records on distinct time keys, and 3
        // * 86400000 is three days.
        for ((ago, user) in listOf(0L to BoxRecorder.userFree, 1L to BoxRecorder.userMember, 3 * 86400000L to BoxRecorder.userFree)) {
            repo.addRecord(RecordBean().apply { time = now - ago; boxNum = 1; userType = user; boxSize = "SMALL" })
        }
        flush()
        loginAs("boss", "V1")
    }

    /**
     * Builds item which's view so performItemClick has one to click, then lets queued work run.
     */
    private fun pickItem(which: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(which, null, list), which, which.toLong())
        idle()
    }

    private fun RecordActivity.hint() = findViewById<TextView>(R.id.mTvHint)!!.text.toString()

    /** The list opens on every record; a picked day and then a user type narrow it. */
    @Test
    fun recordFilters() {
        seed()
        val screen = open<RecordActivity>("/set/record")
        assertEquals("Size:3", screen.hint())
        screen.click(R.id.mBtnTime)
        // Item 1 of the time dialog leads to a date picker, which is set to today and confirmed.
        pickItem(1)
        val today = Calendar.getInstance()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // Two of the three records fall on today.
        assertEquals("Size:2", screen.hint())
        screen.click(R.id.mBtnUser)
        pickItem(1)
        // Item 1 of the user dialog leaves one of today's two records.
        assertEquals("Size:1", screen.hint())
    }

    /** Exporting twice writes one sheet with one summary row over the records; clearing zeroes the totals. */
    @Test
    fun exportAndClear() {
        seed()
        // Totals of 500 over 2 payments give the clear step something to zero.
        prefs.recordMoney = RecordMoneyBean().apply { totalMoney = 500; patCount = 2 }
        val screen = open<RecordActivity>("/set/record").click(R.id.mBtnRecordPay)
        val count = open<RecordCountActivity>(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        repeat(2) { count.click(R.id.mBtnExport).clickDialog(R.id.mBtnNegative) }
        // File names carry the export time, so the greatest name is the last export.
        val file = File(StoragePaths.getExportPath()).listFiles()!!.maxBy { it.name }
        // A four-digit group and then five two-digit groups, each joined by a dash.
        assertTrue(file.name, file.name.matches(Regex("Excel-\\d{4}(-\\d\\d){5}\\.xls")))
        val sheet = Workbook.getWorkbook(file).getSheet(0)
        assertEquals(5, sheet.rows)
        // The summary cell reports all three records as falling within the last 60 days.
        assertTrue(sheet.getCell(7, 1).contents.startsWith("Last 60 days: 3 uses"))
        count.click(R.id.mBtnClear).clickDialog(R.id.mBtnNegative)
        // Clearing sets the stored total back to 0.
        assertEquals(0, prefs.recordMoney!!.totalMoney)
        screen.finish()
    }
}
