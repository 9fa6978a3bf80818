/*
 * Exercises BoxSetActivity's actions for a single box. The box is an in-use SMALL box holding PIN
 * 1234 for the last 30 minutes, and the screen is run as a TOP user. Fee collection, open, the
 * lock toggle and clear are each clicked on row 0. The test then checks the repository's records,
 * the money totals in the preferences and the row's own texts.
 */
package vi.com.locker_set

import app.rx.BoxRecorder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.bean.RecordMoneyBean
import vi.com.locker_set.ui.BoxSetActivity

@RunWith(RobolectricTestRunner::class)
class BoxSetTest : SetTestBase() {
    private fun seed() {
        prefs.recordMoney = RecordMoneyBean()
        // A small box is priced at 210 with a cap of 1000; the fee test expects a 30-minute stay
        // under timeType 1 and payType 1 to cost 210.
        prefs.price = PriceBean().apply { timeType = 1; payType = 1; smallPrice = 210; smallMax = 1000 }
        repo.addBoxes(listOf(BoxBean().apply {
            id = 1; guiNum = 1; openID = 1; size = "SMALL"; isUse = true; keyNum = "1234"; doorStatus = 1
            // The start time 30 minutes back is what the fee is reckoned from.
            useTime = DateUtil.currentMillis() - 30 * 60000L
        }))
        flush()
        loginAs("admin", "TOP")
    }

    /** Collecting the fee records the fee in cents as shown (2.10 is 210, not 209) and empties the box. */
    @Test
    fun feeIsRecordedAndBoxReset() {
        seed()
        val screen = open<BoxSetActivity>("/set/box_set")
        screen.clickRow(R.id.mRecyclerView, 0, R.id.getfee)
        // The mBtnNegative button is the one that goes ahead here: after it the record exists.
        screen.clickDialog(R.id.mBtnNegative)
        flush()
        val record = repo.allRecords.single()
        assertEquals(BoxRecorder.useTransfer, record.boxUseType)
        assertEquals(210, record.boxUsePrice)
        // The totals start at zero from seed(), so 210 is this fee alone.
        assertEquals(210, prefs.recordMoney!!.totalMoney)
        assertFalse(repo.allBoxes.single().isUse)
    }

    /** A text of the first row, as the list draws it next. */
    private fun BoxSetActivity.rowText(id: Int): String {
        val rv = findViewById<RecyclerView>(R.id.mRecyclerView)!!
        // Measuring and laying out forces row 0 to be bound; otherwise no view holder exists for
        // position 0.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    /** Open records a return and shows the door open, lock/unlock toggles and records each way, clear shows the box free. */
    @Test
    fun openAndLockAreRecorded() {
        seed()
        val screen = open<BoxSetActivity>("/set/box_set")
        screen.clickRow(R.id.mRecyclerView, 0, R.id.openit)
        assertEquals(screen.getString(R.string.text_f_door_open), screen.rowText(R.id.boxdoorstatus))
        Thread.sleep(2) // records are keyed by their time in ms
        screen.clickRow(R.id.mRecyclerView, 0, R.id.lockorunlock)
        flush()
        // The first toggle locks the box (1), and the second unlocks it (0).
        assertEquals(1, repo.allBoxes.single().lockStatus)
        Thread.sleep(2)
        screen.clickRow(R.id.mRecyclerView, 0, R.id.lockorunlock)
        flush()
        assertEquals(0, repo.allBoxes.single().lockStatus)
        // Sorted by time, open logs a return, lock a clean and unlock a maintain.
        assertEquals(listOf(BoxRecorder.useReturn, BoxRecorder.useClean, BoxRecorder.useMaintain),
            repo.allRecords.sortedBy { it.time }.map { it.boxUseType })

        screen.clickRow(R.id.mRecyclerView, 0, R.id.clearit)
        assertEquals(screen.getString(R.string.text_bs_free), screen.rowText(R.id.boxstatus))
    }
}
