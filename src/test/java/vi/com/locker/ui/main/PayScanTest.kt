/*
 * Runs the code-scanning screen for storing and taking out, and the QR payment screen. Each test
 * checks the open commands the lock board receives and what is written to the repository. Every
 * activity built through start is kept in screens, so teardown destroys them all before the serial
 * port is released. Intents the app starts are read from the shadow application and passed back to
 * start, chaining one screen into the next as the app does.
 */
package vi.com.locker.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.TestApp
import app.config.AppConfig
import app.rx.DateUtil
import app.rx.EventPoster
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker.R
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.PriceBean
import java.time.Duration

/** The barcode screen and the payment screen, with the lock board played over a pseudo-terminal. */
@RunWith(RobolectricTestRunner::class)
class PayScanTest {
    private lateinit var board: PtyPair
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        board = PtyPair()
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
    }

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        LockBoardSerial.getInstance().release()
        board.close()
        TestApp.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun stored(box: BoxBean) {
        TestApp.repo.addBoxes(listOf(box))
        TestApp.flush()
    }

    /**
     * Requires exactly one box in the repository; single throws otherwise.
     */
    private fun saved(): BoxBean = TestApp.flush().let { TestApp.repo.allBoxes.single() }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens.add(it); idle() }

    private fun scan(centerType: Int, code: String) {
        // center_type 0 stores and 1 takes out, as the two tests use it.
        val screen = start(Intent(app, ScanActivity::class.java).putExtra("center_type", centerType)).get()
        screen.findViewById<EditText>(R.id.mEtCode)!!.setText(code)
        // The typed code is acted on only after looper time passes; 600 ms is enough for both
        // modes here.
        idle(600)
    }

    /**
     * The only box used here sits on board 2 as box 3, so every expected open has this form.
     */
    private fun opened() = JsonParser.parseString("""{"cmd":"open","SubPCB":2,"box":3}""")

    private fun shownBoxId(intent: Intent): Int {
        assertEquals(TipsBoxActivity::class.java.name, intent.component!!.className)
        return (intent.getSerializableExtra("it_data") as BoxBean).id
    }

    private fun freeBox() = BoxBean().apply {
        id = 7; guiNum = 2; openID = 3; size = "SMALL"; doorStatus = 1; func = AppConfig.funcDefault()
    }

    @Test
    fun storingByAScannedCodeGivesAFreeSmallBoxToTheCode() {
        stored(freeBox())
        // The space is dropped: the code is saved as AB12, and it also becomes the record's
        // userName.
        scan(0, "AB 12")

        assertEquals(listOf(opened()), board.commands())
        assertTrue(saved().isUse)
        assertEquals("AB12", saved().keyNum)
        assertEquals("AB12", TestApp.repo.allRecords.single().userName)
        assertEquals(7, shownBoxId(shadowOf(app).nextStartedActivity))

        // The same code again is refused, and the result page says why.
        scan(0, "AB12")
        // The refusal shows only on the result page, which is built here from the started intent.
        val tips = start(shadowOf(app).nextStartedActivity).get()
        assertEquals(app.getString(R.string.text_no_small_box), tips.findViewById<TextView>(R.id.mTvHint)!!.text.toString())
    }

    @Test
    fun takingOutByTheScannedCodeEmptiesAndOpensItsBox() {
        stored(freeBox().apply { isUse = true; keyNum = "AB12"; useTime = DateUtil.currentMillis() })
        scan(1, "AB12")

        assertEquals(listOf(opened()), board.commands())
        assertFalse(saved().isUse)
        // Take-out clears keyNum to an empty string rather than null.
        assertEquals("", saved().keyNum)
        assertEquals(7, shownBoxId(shadowOf(app).nextStartedActivity))
    }

    /** With a start price, storing goes to payment; the box opens only on a cp3 that says paid. */
    @Test
    fun payQrLeavesTheBoxShutAndUnpaidUntilCp3ReportsPayment() {
        // A begin price of 250 sends storing to PayQRActivity instead of opening a box.
        TestApp.prefs.price = PriceBean().apply { timeType = 1; payType = 1; beginPrice = 250 }
        stored(freeBox())
        scan(0, "AB12")
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(PayQRActivity::class.java.name, pay.component!!.className)
        start(pay.putExtra("it_data", 2))

        // cp2 and cp3 are posted straight to the event bus, tagged as MQTT data; the order id o1
        // links them.
        EventPoster.postEventWithTag(EventEnum.MQTT_DATA, "cp2", """{"cmd":"cp2","order_id":"o1","wx_qr":"weixin://o1"}""")
        // pay_result 0 is not a payment: nothing is sent to the board, the box stays free, and no
        // record is written.
        EventPoster.postEventWithTag(EventEnum.MQTT_DATA, "cp3", """{"cmd":"cp3","order_id":"o1","pay_result":0}""")
        idle()
        assertEquals("", board.read())
        assertFalse(saved().isUse)
        assertTrue(TestApp.repo.allRecords.isEmpty())

        // pay_result 1 opens box 7 and marks it used. It writes one record of 250 with payType 2
        // and raises the money total to 250.
        EventPoster.postEventWithTag(EventEnum.MQTT_DATA, "cp3", """{"cmd":"cp3","order_id":"o1","pay_result":1}""")
        idle()
        assertEquals(listOf(opened()), board.commands())
        assertTrue(saved().isUse)
        val record = TestApp.repo.allRecords.single()
        assertEquals(250, record.boxUsePrice)
        assertEquals(2, record.payType)
        assertEquals(250, TestApp.prefs.recordMoney!!.totalMoney)
        assertEquals(7, shownBoxId(shadowOf(app).nextStartedActivity))
    }
}
