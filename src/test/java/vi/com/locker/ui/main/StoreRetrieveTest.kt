/*
 * Walks a customer from MainActivity through SelectSizeActivity, TipsBoxActivity and
 * InputPwdActivity, against a seeded repository and a pseudo-terminal lock board. Each step clicks
 * a view, reads the next started intent, and opens it as the following screen, so the test follows
 * the same chain of intents the app issues. Board commands are parsed as JSON to see which box was
 * opened. The repository is flushed before stored boxes are checked.
 */
package vi.com.locker.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker.R
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_set.SetTestBase

/** Store and retrieve from the home screen, with a pseudo-terminal pair playing the lock board. */
@RunWith(RobolectricTestRunner::class)
class StoreRetrieveTest : SetTestBase() {
    private lateinit var board: PtyPair
    /**
     * Nullable because only some tests build the home screen; closeBoard destroys it when it is
     * set.
     */
    private var home: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Indexed by digit, so keys[3] is the id of the 3 key.
     */
    private val keys = listOf(R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9)

    @Before
    fun openBoard() {
        board = PtyPair()
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
    }

    @After
    fun closeBoard() {
        // The home screen listens on the card reader and the door monitor: it must not hear the next test.
        home?.destroy()
        LockBoardSerial.getInstance().release()
        board.close()
    }

    /**
     * Every box sits on cabinet 1, and a box given a code starts in use.
     */
    private fun box(id: Int, openId: Int, door: Int = 1, code: String? = null) = BoxBean().apply {
        this.id = id; guiNum = 1; openID = openId; doorStatus = door; size = "SMALL"
        func = AppConfig.funcDefault(); keyNum = code; isUse = code != null
    }

    private fun seed(vararg boxes: BoxBean) {
        repo.addBoxes(boxes.toList())
        flush()
    }

    private fun saved(id: Int) = repo.allBoxes.single { it.id == id }
    private fun Activity.tv(id: Int) = findViewById<TextView>(id)!!
    private fun Activity.text(id: Int) = tv(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility
    private fun next(): Intent = shadowOf(app).nextStartedActivity
    private fun opened(box: Int) = JsonParser.parseString("""{"cmd":"open","SubPCB":1,"box":$box}""")
    /**
     * Each character picks its key by its offset from '0', so only digits are valid.
     */
    private fun InputPwdActivity.type(code: String) = apply { code.forEach { click(keys[it - '0']) } }

    /** Waits for what the reading thread posts to the main looper. */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of 10 ms, then it fails.
        repeat(200) { idle(); flush(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("nothing arrived")
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun aStoredBoxIsTakenOutAgainWithTheCodeTheResultPageGave() {
        seed(box(1, 1), box(2, 2))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { home = it }.get()
        main.click(R.id.tv_cun)
        val select = open<SelectSizeActivity>(next())
        // Two small boxes are free, and there are no big or lock boxes, so those choices are
        // hidden.
        assertEquals("2\n" + select.getString(R.string.text_hint_available), select.text(R.id.mTvSmallCount))
        assertEquals(View.GONE, select.shown(R.id.mLayoutBig))
        assertEquals(View.GONE, select.shown(R.id.mLayoutLock))

        select.click(R.id.mBtnNext)
        // peekNextStartedActivity leaves the queue as it is; next() removes the intent it returns.
        assertNull("nothing happens before a size is chosen", shadowOf(app).peekNextStartedActivity())
        select.click(R.id.mLayoutSmall).click(R.id.mBtnNext)
        val tipsIntent = next()
        // A free box of the size is taken at random.
        val id = (tipsIntent.getSerializableExtra("it_data") as BoxBean).id
        val tips = open<TipsBoxActivity>(tipsIntent)
        flush()
        val code = saved(id).keyNum!!
        // The saved code is four digits, and the result page shows the same value.
        assertTrue(code.matches(Regex("\\d{4}")))
        assertTrue(saved(id).isUse)
        assertEquals(code, tips.text(R.id.mTvNum))
        // The code is drawn within the window, not below it.
        val num = tips.tv(R.id.mTvNum)
        val at = IntArray(2).also { num.getLocationOnScreen(it) }
        val window = tips.window.decorView
        // The whole code view must lie within the decor view's height.
        assertTrue("code at y=${at[1]}, window ${window.height}", num.height > 0 && at[1] >= 0 && at[1] + num.height <= window.height)
        assertEquals(tips.getString(R.string.text_box_open_tip, id), tips.text(R.id.mTvBottomHint))
        assertEquals(listOf(opened(id)), board.commands())
        tips.click(R.id.mBtnOpen)
        assertTrue(tips.isFinishing)

        main.click(R.id.tv_qu)
        val pwd = open<InputPwdActivity>(next())
        // With four digits entered, the delete key submits instead of deleting.
        pwd.type(code).click(R.id.tvDelete)
        val back = next().getSerializableExtra("it_data") as BoxBean
        assertEquals(id, back.id)
        assertEquals(listOf(opened(id)), board.commands())
        flush()
        assertFalse(saved(id).isUse)
        // Storing and taking out each write a record named by the code, so the two names are
        // equal.
        assertEquals(listOf(code, code), repo.allRecords.map { it.userName })
    }

    @Test
    fun aWrongCodeOrALockedBoxIsToldAndOpensNothing() {
        seed(box(1, 1, code = "1234"), box(2, 2, code = "5678").apply { lockStatus = 1 })
        val pwd = Robolectric.buildActivity(InputPwdActivity::class.java).setup().get()

        // No box holds this code, so the error toast is shown and nothing opens.
        pwd.type("99999").click(R.id.tvDelete)
        assertEquals("⚠ " + pwd.getString(R.string.text_box_error2), ShadowToast.getTextOfLatestToast())
        // Box 2's code is right, but lockStatus 1 gets the lock toast instead.
        pwd.click(R.id.tvClear).type("5678").click(R.id.tvDelete)
        assertEquals("⚠ " + pwd.getString(R.string.text_box_lock_tip), ShadowToast.getTextOfLatestToast())
        // Fewer than four digits: the key deletes instead of submitting.
        pwd.click(R.id.tvClear).type("123").click(R.id.tvDelete).type("45").click(R.id.tvDelete)
        // Typing 123 and deleting leaves 12; typing 45 makes 1245. The last delete then has four
        // digits, so it submits rather than deletes, and 1245 stays on show.
        assertEquals("1245", listOf(R.id.mTvCode1, R.id.mTvCode2, R.id.mTvCode3, R.id.mTvCode4).joinToString("") { pwd.text(it) })

        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("", board.read())
        assertTrue(saved(1).isUse)
    }

    @Test
    fun whenTheLastBoxIsTakenMeanwhileTheResultPageSaysNoneIsFree() {
        seed(box(1, 1))
        val select = Robolectric.buildActivity(SelectSizeActivity::class.java).setup().get()
        select.click(R.id.mLayoutSmall)
        // Saving id 1 again with a code puts the only box in use after the size was already
        // chosen.
        seed(box(1, 1, code = "4321"))

        select.click(R.id.mBtnNext)
        val tips = open<TipsBoxActivity>(next())
        assertEquals(tips.getString(R.string.text_no_available_title), tips.text(R.id.mTvHint))
        // With no box free, the code is empty, the bottom hint is hidden, and no open command is
        // sent.
        assertEquals("", tips.text(R.id.mTvNum))
        assertEquals(View.GONE, tips.shown(R.id.mTvBottomHint))
        assertEquals("", board.read())
    }

    @Test
    fun theCountsFollowTheDoorsTheLockBoardReports() {
        // Both doors report 0, so no box counts as free; the count shows 0 in a colour other than
        // the label's.
        seed(box(1, 1, door = 0), box(2, 2, door = 0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { home = it }.get()
        main.click(R.id.tv_cun)
        val select = open<SelectSizeActivity>(next())
        val count = select.tv(R.id.mTvSmallCount)
        val layoutColor = select.tv(R.id.mTvSmall).currentTextColor
        assertTrue(count.text.startsWith("0\n"))
        assertNotEquals(layoutColor, count.currentTextColor)
        // Choosing a size with no free box starts nothing.
        select.click(R.id.mLayoutSmall).click(R.id.mBtnNext)
        assertNull("a size with no free box cannot be chosen", shadowOf(app).peekNextStartedActivity())

        // The board reports both doors of cabinet 1 as 1. The count, updated from the reading
        // thread, becomes 2 and takes the label colour again.
        board.write("""{"SubPCB":1,"D1":1,"D2":1}""".toByteArray())
        await { count.text.startsWith("2\n") }
        assertEquals(layoutColor, count.currentTextColor)
    }
}
