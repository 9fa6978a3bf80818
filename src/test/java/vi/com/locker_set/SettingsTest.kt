/*
 * Drives the settings screens as a logged-in admin would: each test opens a screen by router path,
 * types into fields, taps buttons, list rows and dialog buttons, then checks the toast or what the
 * preferences and repository hold. Repository writes go through a writer thread, so flush() comes
 * before any read. One test restores the device IMEI afterwards; another needs socat for a
 * pseudo-terminal pair playing the lock board.
 */
package vi.com.locker_set

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.hardware.LockBoard
import com.google.gson.Gson
import app.presenter.MainPresenter
import device.DeviceSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import serial.LockBoardSerial
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_set.ui.FuguiSetActivity
import vi.com.locker_set.ui.FuncSetActivity
import vi.com.locker_set.ui.NetSetActivity
import vi.com.locker_set.ui.OutSetActivity
import vi.com.locker_set.ui.PriceSetActivity
import java.io.File
import java.io.FileInputStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SettingsTest : SetTestBase() {
    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Cabinets must be used in one run from the first; saving rebuilds the boxes from them. */
    @Test
    fun cabinetsRebuildBoxes() {
        // Seeds the starting cabinets so that row 5 exists; flush() lets that write land first.
        GlobalContext.get().get<MainPresenter>().initCabinetsIfEmpty()
        flush()
        loginAs("boss", "TOP")
        val screen = open<FuguiSetActivity>("/set/fugui_set")
        // Ticking row 5 alone breaks the run of used cabinets, so OK is refused with text_fg_fail.
        screen.clickRow(R.id.mRecyclerView, 5, R.id.mIvCheck)
        screen.click(R.id.mBtnOK)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_fg_fail), ShadowToast.getTextOfLatestToast())
        // The stray tick is undone and row 4 is ticked instead; its count field then opens the
        // box-count list.
        screen.clickRow(R.id.mRecyclerView, 5, R.id.mIvCheck)
        screen.clickRow(R.id.mRecyclerView, 4, R.id.mIvCheck)
        screen.clickRow(R.id.mRecyclerView, 4, R.id.mTvCount)
        val counts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        counts.performItemClick(null, 4, 4) // 6 boxes
        idle()
        // OK opens a confirmation dialog whose mBtnNegative goes on to save and rebuild the boxes.
        screen.click(R.id.mBtnOK).clickDialog(R.id.mBtnNegative)
        flush()
        val boxes = repo.allBoxes.sortedBy { it.id }
        assertEquals(54, boxes.size)
        // Five cabinets, the last with 6 boxes, leave 48 for the first four, so index 48 is the
        // fifth cabinet's first box (guiNum 5, openID 1).
        assertEquals(listOf(5, 1, 6), listOf(boxes[48].guiNum, boxes[48].openID, boxes.last().openID))
        assertEquals(5, repo.countGuis())
        assertEquals("vi.com.locker_set.ui.BoxSetActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** Prices are typed in currency units and kept in whole cents ("2.10" is 210). */
    @Test
    fun pricesSaved() {
        loginAs("boss", "V1")
        val screen = open<PriceSetActivity>("/set/price_set")
        screen.click(R.id.mRbHour).click(R.id.mRbWayQr)
        screen.type(R.id.mEtBeginTime, "1")
        screen.type(R.id.mEtSmallPrice, "2.10")
        screen.type(R.id.mEtSmallMaxPrice, "4.99")
        screen.click(R.id.mBtnOK)
        // Amounts are kept in cents: "2.10" becomes 210 and "4.99" becomes 499, while the start
        // time "1" stays 1.
        val price = prefs.price!!
        assertEquals(listOf(1, 1, 1, 210, 499), listOf(price.timeType, price.payType, price.beginTime, price.smallPrice, price.smallMax))
    }

    /** With no user logged in, the billing and payment choices shown are the ones saved. */
    @Test
    fun priceChoicesSavedWithoutUser() {
        open<PriceSetActivity>("/set/price_set").click(R.id.mRbDay).click(R.id.mRbWayQr).click(R.id.mBtnOK)
        // Day billing is stored as timeType 2, and QR payment as payType 1.
        assertEquals(listOf(2, 1), prefs.price!!.run { listOf(timeType, payType) })
    }

    /** Each function edit is saved at once; the door setting also goes to every box. */
    @Test
    fun functionsSaved() {
        repo.addBoxes(listOf(BoxBean().apply { id = 1 }))
        flush()
        loginAs("boss", "V1")
        val screen = open<FuncSetActivity>("/set/func_set").click(R.id.mSLPwdLength)
        val input = screen.supportFragmentManager.fragments.last() as DialogFragment
        // The typed length is saved when the dialog's mBtnNegative is tapped, with no OK on the
        // screen.
        input.dialog!!.findViewById<EditText>(R.id.mEtInput)!!.setText("6")
        screen.clickDialog(R.id.mBtnNegative)
        assertEquals(6, prefs.configBean!!.pwdLength)
        screen.click(R.id.mSLDoorStatus)
        val choice = screen.supportFragmentManager.fragments.last() as DialogFragment
        val options = choice.dialog!!.findViewById<RecyclerView>(R.id.recycleView)!!
        // Without measure and layout the list has no size and binds no rows, so there would be no
        // view holder to tap.
        options.measure(0, 0); options.layout(0, 0, 500, 500)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The door status reaches the boxes through the repository's writer thread, hence the
        // flush.
        flush()
        assertEquals(1, prefs.configBean!!.doorStatus)
        assertEquals(1, repo.allBoxes.single().doorStatus)
    }

    /** A choice ticked and then cancelled is not saved with the next Done. */
    @Test
    fun cancelledChoiceIsNotSaved() {
        loginAs("boss", "V1")
        val screen = open<FuncSetActivity>("/set/func_set")
        val cardBefore = prefs.configBean!!.isUseCard
        screen.click(R.id.mSLDOType)
        val choice = screen.supportFragmentManager.fragments.last() as DialogFragment
        val options = choice.dialog!!.findViewById<RecyclerView>(R.id.recycleView)!!
        options.measure(0, 0); options.layout(0, 0, 500, 500)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // After close, reopening and tapping Done must leave isUseCard as it was, so the cancelled
        // tick is not carried over.
        screen.clickDialog(R.id.close)
        screen.click(R.id.mSLDOType).clickDialog(R.id.mBtnDone)
        assertEquals(cardBefore, prefs.configBean!!.isUseCard)
    }

    /** Broker settings need every field; saved, they are what MQTT reconnects with. */
    @Test
    fun networkSaved() {
        DeviceSession.saveImei("LOCKER1")
        loginAs("boss", "V1")
        try {
            val screen = open<NetSetActivity>("/set/net_set")
            screen.type(R.id.mEtPWD, "")
            screen.click(R.id.mBtnOK)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_input_full), ShadowToast.getTextOfLatestToast())
            screen.type(R.id.mEtName, "tcp://127.0.0.1:18830")
            screen.type(R.id.mEtPWD, "secret")
            screen.click(R.id.mBtnOK)
            assertEquals(listOf("tcp://127.0.0.1:18830", "secret"), listOf(prefs.netSet!!.ip, prefs.netSet!!.password))
            assertTrue(screen.isFinishing)
        } finally {
            // Saving reconnects MQTT, so it is disconnected here; the private imei field is set
            // back to null by reflection so later tests start without one.
            MqttManager.disconnect()
            DeviceSession::class.java.getDeclaredField("imei").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * A baud rate that is no Int is refused and the screen stays; one with spaces around it is
     * saved. Saved ports reopen the lock board's port: a command then reaches the board (a socat
     * pty pair).
     */
    @Test
    fun portsSavedAndLockPortReopened() {
        val dir = Files.createTempDirectory("pty").toFile()
        // socat links two raw pseudo-terminals without echo: bytes written at the lock link come
        // out at the board link.
        val socat = ProcessBuilder("socat", "pty,raw,echo=0,link=$dir/lock", "pty,raw,echo=0,link=$dir/board").start()
        try {
            // The links appear asynchronously, so the test polls until the board link exists.
            while (!File(dir, "board").exists()) Thread.sleep(20)
            loginAs("boss", "V1")
            val screen = open<OutSetActivity>("/set/out_set")
            screen.type(R.id.mEtLockerCK, "$dir/lock")
            // 99999999999 exceeds Int's range, so saving fails with text_save_fail and the screen
            // stays open.
            screen.type(R.id.mEtLockerBtl, "99999999999")
            screen.click(R.id.mBtnOK)
            assertEquals(screen.getString(R.string.text_save_fail), ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
            screen.type(R.id.mEtLockerBtl, "9600")
            // Spaces around the card baud rate are trimmed to 9600; the untouched card port keeps
            // /dev/ttyS0.
            screen.type(R.id.mEtCardBtl, " 9600 ")
            screen.click(R.id.mBtnOK)
            assertEquals(listOf("$dir/lock", 9600, "/dev/ttyS0", 9600),
                prefs.outBean!!.run { listOf(lockerCK, lockerBtl, cardCK, cardBtl) })
            FileInputStream(File(dir, "board")).use { board ->
                LockBoard.getInstance().openLock(2, 7)
                val deadline = System.currentTimeMillis() + 5000
                while (board.available() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
                val bytes = ByteArray(board.available())
                board.read(bytes)
                // Gson reads JSON numbers in an untyped map as Double, hence 2.0 and 7.0.
                assertEquals(mapOf("cmd" to "open", "SubPCB" to 2.0, "box" to 7.0), Gson().fromJson(String(bytes), Map::class.java))
            }
        } finally {
            // Runs even when an assertion fails: the serial port is released, then socat is
            // killed.
            LockBoardSerial.getInstance().release()
            socat.destroy()
        }
    }
}
