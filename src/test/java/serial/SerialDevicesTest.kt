/*
 * Drives the app's two serial links through pseudo-terminal pairs, one playing the lock board and
 * the other the card reader. setUp needs this order: start the app, make the pairs, save their
 * app-side ports in the out settings, then have MainPresenter open them. tearDown undoes the same
 * steps in reverse. One test follows a monitor tick through a door query to the board and the
 * board's JSON reply back to a DeviceListener. The other follows raw card bytes to COMSerial's
 * data listeners as hex. Replies come from a background reader, so both tests wait through await.
 */
package serial

import android.app.Application
import android.os.Looper.getMainLooper
import app.TestApp
import app.presenter.MainPresenter
import com.google.gson.JsonParser
import com.vi.vioserial.COMSerial
import com.vi.vioserial.listener.OnComDataListener
import com.vi.vioserial.util.SerialDataUtils
import devicelistener.DeviceListener
import devicemonitor.DeviceMonitor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.isValidCardResponse
import vi.com.locker_base.model.bean.OutBean

/**
 * The two serial devices, each played from the far end of a pseudo-terminal pair; the app opens
 * both ports as the settings name them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SerialDevicesTest {
    private lateinit var board: PtyPair
    private lateinit var reader: PtyPair

    @Before
    fun setUp() {
        TestApp.start()
        board = PtyPair()
        reader = PtyPair()
        // lockerCK names the board's port and cardCK the reader's, and openDoorPorts opens the
        // ports these settings name.
        TestApp.prefs.outBean = OutBean().apply { lockerCK = board.port; cardCK = reader.port }
        GlobalContext.get().get<MainPresenter>().openDoorPorts()
    }

    @After
    fun tearDown() {
        // The app's hold on both ports is let go before the pairs behind them are closed.
        LockBoardSerial.getInstance().release()
        COMSerial.instance().close(reader.port)
        board.close()
        reader.close()
        TestApp.stop()
    }

    /** Runs the main looper until the background reader has delivered something. */
    private fun <T> await(value: () -> T?): T {
        // Returns the first non-null value, trying up to 200 times with a looper run and a 10 ms
        // sleep each, about 2 s in all.
        repeat(200) {
            shadowOf(getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("nothing arrived")
        // fail is a Java void method, so this throw is what lets the function end without a value
        // of type T.
        throw AssertionError()
    }

    @Test
    fun eachTickQueriesACabinetsDoorsAndTheBoardsReplyReachesTheListener() {
        var ticks = 0
        var reply: String? = null
        val screen = object : DeviceListener {
            override fun onReadTick() {
                ticks++
                DeviceMonitor.get().queryDoors(2)
            }

            override fun onDoorStatusJson(jsonObject: String) {
                reply = jsonObject
            }
        }
        DeviceMonitor.get().register(screen)
        try {
            // One second of looper time is expected to give exactly one tick.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(1, ticks)
            // The tick's queryDoors(2) reaches the board as a single JSON command naming cabinet
            // 2.
            assertEquals(listOf(JsonParser.parseString("""{"cmd":"door","SubPCB":2}""")), board.commands())

            val doors = """{"SubPCB":2,"D1":1,"D2":0}"""
            board.write(doors.toByteArray())
            // The board's bytes reach onDoorStatusJson unchanged, as the same JSON text.
            assertEquals(doors, await { reply })
        } finally {
            DeviceMonitor.get().unregister(screen)
        }
    }

    @Test
    fun aCardFrameReachesComSerialListenersAsTheHexTheChecksExpect() {
        var read: Pair<String, String>? = null
        val screen = OnComDataListener { com, hexData -> read = com to hexData }
        COMSerial.instance().addDataListener(screen)
        try {
            // The frame has the framed shape the card checks accept: a known status and the ETX at
            // the end.
            val frame = "1002000A9000A1B2C3D4E5F6071803"
            reader.write(SerialDataUtils.hexToByteArr(frame))
            // The listener gets the bytes back as the same hex string, tagged with the reader's
            // port.
            assertEquals(reader.port to frame, await { read })
            assertTrue(read!!.second.isValidCardResponse())
        } finally {
            COMSerial.instance().removeDataListener(screen)
        }
    }
}
