/*
 * Checks what BoxRecorder.saveRecord leaves behind for one box use: a record in the repository
 * with its box, user and use time, and running money totals in the preferences. Each test runs
 * between a TestApp.start and a TestApp.stop.
 */
package app.rx

import android.app.Application
import app.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Records as BoxRecorder stores them; no broker is connected, so each publish is only logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxRecorderTest {
    @Before
    fun setUp() = TestApp.start()

    @After
    fun tearDown() = TestApp.stop()

    @Test
    fun aRecordKeepsTheUseTimeInMinutes() {
        // A start 25 × 60000 ms before now is expected back as a use time of 25, so the record
        // keeps minutes, not milliseconds.
        val start = DateUtil.currentMillis() - 25 * 60_000L
        BoxRecorder.saveRecord(3, BoxRecorder.userMember, "1234", BoxRecorder.openByKey, BoxRecorder.boxUseNormal, start, 0, "SMALL")
        // The repository is read only after TestApp.flush, so the stored record is there when it
        // is read.
        TestApp.flush()

        val record = TestApp.repo.allRecords.single()
        assertEquals(3, record.boxNum)
        assertEquals("1234", record.userName)
        assertEquals(25L, record.boxUseTime)
    }

    @Test
    fun freeUsesAreCountedAndPaidOnesAddToTheTotals() {
        BoxRecorder.saveRecord(1, BoxRecorder.userFree, null, BoxRecorder.openByKey, BoxRecorder.boxUseNormal, 0, 0)
        BoxRecorder.saveRecord(2, BoxRecorder.userMember, null, BoxRecorder.openByKey, BoxRecorder.useRent, 0, 300)
        BoxRecorder.saveRecord(3, BoxRecorder.userMember, null, BoxRecorder.openByKey, BoxRecorder.useClean, 0, 0)

        // Of the three records, the free one gives freeCount 1. The rent of 300 gives both totals
        // 300 and patCount 1. The clean use with no money changes none of the four.
        val money = TestApp.prefs.recordMoney!!
        assertEquals(1, money.freeCount)
        assertEquals(300, money.totalMoney)
        assertEquals(300, money.limitMoney)
        assertEquals(1, money.patCount)
    }
}
