/*
 * Drives the meal flow under Robolectric against a pseudo-terminal standing in for the lock board.
 * Each test seeds boxes in the repository, opens MealActivity, picks the deliver or pick-up side
 * and types PINs through the keypad view ids. A delivery that passes takes a free meal box, sends
 * an open command for that box's openID over serial and stores the PIN as the box's keyNum. A
 * pick-up with the same PIN opens the same door, frees the box and adds a record. The board is
 * opened before and released after each test, so the serial singleton never holds a closed port.
 */
package vi.com.locker.ui.meal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker.R
import vi.com.locker.ui.main.TipsBoxActivity
import vi.com.locker.ui.main.TipsMealActivity
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_set.SetTestBase

/** Meals: a courier leaves one in a meal box under a PIN, the customer takes it out with that PIN. */
@RunWith(RobolectricTestRunner::class)
class MealTest : SetTestBase() {
    private lateinit var board: PtyPair
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The list index is the digit, so keys[it - '0'] turns the character '7' into R.id.tv7.
     */
    private val keys = listOf(R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9)

    @Before
    fun openBoard() {
        board = PtyPair()
        // The lock board singleton must return 0 when it opens the pty's port at 19200 baud, or no
        // door command can be read back from board.
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
    }

    @After
    fun closeBoard() {
        // The serial singleton lets go of the port before the pty is closed underneath it.
        LockBoardSerial.getInstance().release()
        board.close()
    }

    /**
     * guiNum 2 matches the SubPCB 2 that opened() expects, func defaults to the meal box type, and
     * a non-null code marks the box in use under that keyNum.
     */
    private fun box(id: Int, openId: Int, func: Int = AppConfig.clockBoxType, code: String? = null) = BoxBean().apply {
        this.id = id; guiNum = 2; openID = openId; doorStatus = 1; size = "SMALL"
        this.func = func; keyNum = code; isUse = code != null
    }

    /**
     * Flushing after the add makes the boxes readable before any screen counts them.
     */
    private fun seed(vararg boxes: BoxBean) {
        repo.addBoxes(boxes.toList())
        flush()
    }

    private fun next(): Intent = shadowOf(app).nextStartedActivity
    private fun InputPhoneActivity.type(pin: String) = apply { pin.forEach { click(keys[it - '0']) } }
    /**
     * Joins the text of every child TextView of the row, so an empty string means no digits are
     * shown.
     */
    private fun Activity.row(id: Int) = findViewById<ViewGroup>(id)!!.let { r -> (0 until r.childCount).joinToString("") { (r.getChildAt(it) as TextView).text } }
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * The expected board command carries the box's openID, not its id: box(7, 3) must produce box
     * 3.
     */
    private fun opened(box: Int) = JsonParser.parseString("""{"cmd":"open","SubPCB":2,"box":$box}""")

    /**
     * Mode 0 picks the deliver side and any other value picks pick-up. The available count shown
     * must equal the repository's count of clockBoxType boxes, and the input screen that is
     * started is returned.
     */
    private fun meal(mode: Int): InputPhoneActivity {
        val meal = Robolectric.buildActivity(MealActivity::class.java).setup().get()
        assertEquals(meal.getString(R.string.text_box_can_use_count, repo.countAvailableBoxes(null, AppConfig.clockBoxType)), meal.text(R.id.mTvAvailable))
        meal.click(if (mode == 0) R.id.mLayoutDeliver else R.id.mLayoutCustomer)
        return open(next())
    }

    @Test
    fun aDeliveredMealIsPickedUpWithItsPin() {
        // Box 7 (openID 3) is the only meal box; box 9 has the default func, so it is neither
        // counted nor chosen.
        seed(box(7, 3), box(9, 5, func = AppConfig.funcDefault()))

        val deliver = meal(0)
        // The PIN is typed once to enter it and once to confirm it.
        deliver.type("2468").type("2468").click(R.id.tvEnt)
        assertTrue(deliver.isFinishing)
        val tips = open<TipsMealActivity>(next())
        assertEquals(tips.getString(R.string.text_meal_open_drop, 7), tips.text(R.id.mTvTips))
        assertEquals(View.VISIBLE, tips.findViewById<View>(R.id.mPicBox)!!.visibility)
        // Exactly one command was sent, and it opens door 3, the openID of box 7.
        assertEquals(listOf(opened(3)), board.commands())
        flush()
        assertEquals("2468", repo.getBoxByKeyNum("2468").keyNum)
        assertEquals(7, repo.getBoxByKeyNum("2468").id)

        val pickUp = meal(1)
        pickUp.type("2468").click(R.id.tvEnt)
        val shown = next()
        assertEquals(TipsBoxActivity::class.java.name, shown.component!!.className)
        assertEquals(7, (shown.getSerializableExtra("it_data") as BoxBean).id)
        assertEquals(listOf(opened(3)), board.commands())
        flush()
        assertNull(repo.getBoxByKeyNum("2468"))
        assertFalse(repo.allBoxes.single { it.id == 7 }.isUse)
        // One record per step: the delivery and the pick-up both log the PIN as userName.
        assertEquals(listOf("2468", "2468"), repo.allRecords.map { it.userName })
    }

    @Test
    fun aPinInUseTooShortOrNotTheSameIsRefusedAndAFullLockerIsTold() {
        // PIN 1111 is taken by an in-use default box, so it counts as existing while no meal box
        // is free.
        seed(box(1, 1, func = AppConfig.funcDefault(), code = "1111"))
        val deliver = meal(0)

        deliver.type("1111")
        assertEquals("✓ " + deliver.getString(R.string.text_ip_phone_exist), ShadowToast.getTextOfLatestToast())
        // After the refused PIN the first row is emptied.
        assertEquals("", deliver.row(R.id.mLayout1))
        // Two digits and Enter gives the too-short toast.
        deliver.type("12").click(R.id.tvEnt)
        assertEquals("✓ " + deliver.getString(R.string.text_ip_phone_end), ShadowToast.getTextOfLatestToast())
        // "34" completes 1234 in the first row, and 1235 in the second differs, so the
        // not-the-same toast follows.
        deliver.type("34").type("1235").click(R.id.tvEnt)
        assertEquals("✓ " + deliver.getString(R.string.text_ip_not_same2), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Matching PINs with no meal box free: the tip says so, without the picture.
        deliver.click(R.id.tvClear).type("1234").click(R.id.tvEnt)
        val tips = open<TipsMealActivity>(next())
        assertEquals(tips.getString(R.string.text_no_box), tips.text(R.id.mTvTips))
        assertEquals(View.GONE, tips.findViewById<View>(R.id.mPicBox)!!.visibility)

        val pickUp = meal(1)
        // No box holds 9999: a warning toast, and no screen is started.
        pickUp.type("9999").click(R.id.tvEnt)
        assertEquals("⚠ " + pickUp.getString(R.string.text_box_error2), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
        // An empty read shows that no door command was sent at any point in this test.
        assertEquals("", board.read())
    }
}
