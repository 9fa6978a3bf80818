/*
 * Tests the screens for opening a box by card or by password, using the repository, preferences
 * and flush from SetTestBase. The chooser is built with config flags allowing card, password or
 * both. With both it shows a count of usable boxes and waits for a choice; with only one it goes
 * straight on. ReadCardActivity is fed raw bytes through a pseudo-terminal pair opened with
 * COMSerial, and its answer is checked as a toast or a finished result. The last test also opens
 * the lock board on a second pair, to see the open commands that storing and taking out send.
 */
package vi.com.locker.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.google.gson.JsonParser
import com.vi.vioserial.COMSerial
import com.vi.vioserial.util.SerialDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_set.SetTestBase

/** Opening by card or password: the chooser, and the card reader played by a pseudo-terminal pair. */
@RunWith(RobolectricTestRunner::class)
class CardTest : SetTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The config flags are saved before the screen is built, since the chooser decides what to
     * offer while it is set up.
     */
    private fun chooser(card: Boolean, pwd: Boolean): CardOrPwdActivity {
        prefs.configBean = ConfigBean().apply { isUseCard = card; isUsePwd = pwd }
        val intent = Intent(app, CardOrPwdActivity::class.java).putExtra("center_type", 0).putExtra("box_size", "SMALL")
        return Robolectric.buildActivity(CardOrPwdActivity::class.java, intent).setup().get()
    }

    @Test
    fun theChooserOffersWhatTheSettingsAllowAndGoesStraightOnWhenOnlyOneIs() {
        // Boxes 1 and 2 have doorStatus 1 and box 3 has 0, and the chooser is expected to count 2
        // of the three.
        repo.addBoxes((1..3).map { BoxBean().apply { id = it; openID = it; guiNum = 1; size = "SMALL"; func = 1; doorStatus = if (it < 3) 1 else 0 } })
        flush()

        val both = chooser(card = true, pwd = true)
        assertEquals(both.getString(R.string.text_box_can_use_count, 2), both.findViewById<TextView>(R.id.mTvCount)!!.text.toString())
        both.click(R.id.mIvCard)
        val read = shadowOf(app).nextStartedActivity
        assertEquals(ReadCardActivity::class.java.name, read.component!!.className)
        assertEquals("SMALL", read.getStringExtra("box_size"))
        // With both choices open, the chooser stays behind the card reader.
        assertFalse(both.isFinishing)

        val pwdOnly = chooser(card = false, pwd = true)
        assertEquals(InputPwdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(pwdOnly.isFinishing)
        // With the password only, it starts the password screen itself, finishes, and hides the
        // card button.
        assertEquals(View.GONE, pwdOnly.findViewById<View>(R.id.mIvCard)!!.visibility)
    }

    @Test
    fun theReaderWarnsOfAnInvalidCardAndReturnsTheFirstValidOne() {
        val reader = PtyPair()
        // No presenter opens the reader port here, so it is opened directly at 9600 baud; 0 is the
        // result expected on success.
        assertEquals(0, COMSerial.instance().addCOM(reader.port, 9600))
        // As the login and user screens ask for a card.
        val intent = Intent().setClassName(app, ReadCardActivity::class.java.name).putExtra("center_type", 2)
        val screen = Robolectric.buildActivity(ReadCardActivity::class.java, intent).setup()
        val activity: Activity = screen.get()
        try {
            // The last byte 00 is neither the XOR (0x88) nor the low byte of the sum (0x64) of the
            // first eight, so the frame is refused with a warning and the screen stays open.
            reader.write(SerialDataUtils.hexToByteArr("112233445566778800"))
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("⚠ " + activity.getString(R.string.text_used_mycard), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)

            // The last byte 88 is the XOR of the first eight, so the screen finishes OK with the
            // whole frame's hex as the card number.
            reader.write(SerialDataUtils.hexToByteArr("112233445566778888"))
            awaitUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("112233445566778888", shadowOf(activity).resultIntent.getStringExtra("card_number"))
        } finally {
            screen.destroy()
            COMSerial.instance().close(reader.port)
            reader.close()
        }
    }

    /** Storing by card gives a free box of the size to the card; the same card takes it out, an unknown card opens nothing. */
    @Test
    fun aCardStoresIntoAFreeBoxAndTheSameCardTakesItOut() {
        repo.addBoxes(listOf(BoxBean().apply { id = 1; openID = 1; guiNum = 1; size = "SMALL"; func = AppConfig.funcDefault(); doorStatus = 1 }))
        flush()
        val board = PtyPair()
        // The lock board is opened at 19200 baud so that its open commands can be read from the
        // other end.
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
        val reader = PtyPair()
        assertEquals(0, COMSerial.instance().addCOM(reader.port, 9600))
        val opened = JsonParser.parseString("""{"cmd":"open","SubPCB":1,"box":1}""")
        val card = "112233445566778888"
        // Clears the last toast first, so that a toast from an earlier read cannot end the wait.
        // It then waits for the screen either to finish or to warn, flushes, and destroys the
        // screen.
        fun read(centerType: Int, number: String): Activity {
            ShadowToast.reset()
            val intent = Intent(app, ReadCardActivity::class.java).putExtra("center_type", centerType).putExtra("box_size", "SMALL")
            val screen = Robolectric.buildActivity(ReadCardActivity::class.java, intent).setup()
            reader.write(SerialDataUtils.hexToByteArr(number))
            awaitUntil { screen.get().isFinishing || ShadowToast.getTextOfLatestToast() != null }
            flush()
            return screen.get().also { screen.destroy() }
        }
        try {
            // Storing with center type 0 gives box 1 to the card, starts the next screen with that
            // box, and sends one open command for cabinet 1, box 1.
            assertTrue(read(0, card).isFinishing)
            assertEquals(card, repo.allBoxes.single().keyNum)
            assertEquals(1, (shadowOf(app).nextStartedActivity.getSerializableExtra("it_data") as BoxBean).id)
            assertEquals(listOf(opened), board.commands())

            // The checksum 08 is the XOR of the first eight bytes, so the card is valid but
            // unknown. Taking out with it keeps the screen open, and the board gets nothing within
            // the read's 2 s wait.
            assertFalse(read(1, "010203040506070808").isFinishing)
            assertEquals("", board.read())

            // The card that stored takes out: the box is no longer in use, and the same open
            // command is sent once more.
            assertTrue(read(1, card).isFinishing)
            assertFalse(repo.allBoxes.single().isUse)
            assertEquals(listOf(opened), board.commands())
        } finally {
            COMSerial.instance().close(reader.port)
            reader.close()
            LockBoardSerial.getInstance().release()
            board.close()
        }
    }

    /** Waits for what the reading thread posts to the main looper. */
    private fun awaitUntil(done: () -> Boolean) {
        // Checks after each idle() and sleeps 10 ms between tries, so it gives up after 200 tries,
        // roughly 2 s of sleep plus the idle time.
        repeat(200) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("nothing arrived")
    }
}
