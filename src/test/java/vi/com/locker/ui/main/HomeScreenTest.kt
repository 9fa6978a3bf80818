/*
 * Builds MainActivity with pseudo-terminals for the lock board and the card reader, plus three
 * cabinet rows of which only cabinets 1 and 2 hold boxes. Door polling is driven by advancing the
 * main looper's virtual clock. Card frames are written into the reader terminal, and the header
 * reads shadowed Wi-Fi and connectivity services. Setup seeds and flushes the repository and marks
 * MainActivity as top before the screen is built. Teardown closes the serial ports before the
 * terminals behind them.
 */
package vi.com.locker.ui.main

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.TestApp
import app.rx.EventBus
import com.google.gson.JsonParser
import com.vi.vioserial.COMSerial
import com.vi.vioserial.util.SerialDataUtils
import device.DeviceSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker.R
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.GuiBean
import vi.com.locker_base.model.bean.UserBean

/**
 * The home screen with its devices: pseudo-terminals play the lock board and the card reader; the
 * test, as the host, tells which screen is on top.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var board: PtyPair
    private lateinit var reader: PtyPair
    private lateinit var home: ActivityController<MainActivity>
    private val main get() = home.get()

    @Before
    fun setUp() {
        board = PtyPair()
        reader = PtyPair()
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
        assertEquals(0, COMSerial.instance().addCOM(reader.port, 9600))
        // Cabinet 3 gets no boxes, and the polling below never queries it.
        TestApp.repo.addGuis(listOf(GuiBean(1, "1", "1", "", true, 2), GuiBean(2, "2", "2", "", true, 2), GuiBean(3, "3", "3", "", false, 2)))
        TestApp.repo.addBoxes(listOf(box(1, 1, 1), box(2, 1, 2), box(3, 2, 1)))
        TestApp.flush()
        // Set before the screen starts, since door polling depends on which activity is on top.
        onTop(MainActivity::class.java)
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        home.pause().stop().destroy()
        COMSerial.instance().close(reader.port)
        LockBoardSerial.getInstance().release()
        reader.close()
        board.close()
        TestApp.stop()
    }

    private fun box(id: Int, gui: Int, openId: Int) = BoxBean().apply {
        this.id = id; guiNum = gui; openID = openId; size = "SMALL"; func = 1
    }

    private fun onTop(screen: Class<out Activity>) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Fakes the running-task list so the app sees screen as the top activity.
        shadowOf(am).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, screen) }))
    }

    /**
     * Advances the main looper's virtual clock by millis and runs what falls due; with 0 it runs
     * only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Same polling loop as in the MQTT test: 20 ms real sleeps, a 5 s limit, and a looper idle
     * each round.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The SubPCB of each door query the board has received since the last read, in order.
     */
    private fun doorQueries() = board.commands().filter { it["cmd"].asString == "door" }.map { it["SubPCB"].asInt }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theDoorsOfEachCabinetInUseArePolledAndStored() {
        val events = ArrayList<Enum<*>?>()
        val sub = EventBus.observe(EventBean::class.java).subscribe { e -> events += e.eventId }
        // After one second only cabinet 1 has been queried; polling asks one cabinet at a time.
        idle(1000)
        assertEquals(listOf(1), doorQueries())
        // Reply for cabinet 1: D1 and D2 become the doorStatus of its boxes 1 and 2, here 1 and 0.
        board.write("""{"SubPCB":1,"D1":1,"D2":0}""".toByteArray())
        until("no door states stored") { TestApp.flush(); TestApp.repo.getBoxesByGuiNum(1).map { it.doorStatus } == listOf(1, 0) }
        assertTrue(events.contains(EventEnum.UPDATE_LOCK))
        idle(1000)
        idle(1000)
        // Two more seconds bring queries for cabinet 2 and then cabinet 1 again, so polling cycles
        // over cabinets 1 and 2 only.
        assertEquals(listOf(2, 1), doorQueries())

        // Another screen than Main, BoxSet or SelectSize on top: no polling.
        onTop(TipsBoxActivity::class.java)
        idle(1000)
        // read returns an empty string when the board received nothing in that second.
        assertEquals("", board.read())
        sub.dispose()
    }

    @Test
    fun aUsersCardLogsInAWashCardStartsTheWashAnUnknownCardDoesNothing() {
        val card = "1002000A9000010203040506070803"
        // The user's card field holds the same frame string the reader is fed below.
        TestApp.repo.addUser(UserBean("bob", "pw", card, "", "V1"))
        TestApp.flush()
        reader.write(SerialDataUtils.hexToByteArr(card))
        until("no login") { DeviceSession.getUser() != null }
        assertEquals("bob", DeviceSession.getUser()!!.userName)
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        // A login starts MenuActivity in the settings module.
        assertEquals("vi.com.locker_set.ui.MenuActivity", started()!!.component!!.className)

        // With washing on, a frame that matches no user brings up box 4, the only box with func 2,
        // and opens it.
        TestApp.prefs.configBean = ConfigBean().apply { isWash = true }
        TestApp.repo.addBox(box(4, 2, 2).apply { func = 2; doorStatus = 1 })
        TestApp.flush()
        reader.write(SerialDataUtils.hexToByteArr("1002000A0400111111111111111103"))
        var wash: Intent? = null
        until("no wash") { started()?.also { wash = it } != null }
        assertEquals(4, (wash!!.getSerializableExtra("it_data") as BoxBean).id)
        // The first open command must be exactly board 2, box 2, which are box 4's guiNum and
        // openID.
        assertEquals(JsonParser.parseString("""{"cmd":"open","SubPCB":2,"box":2}"""), board.commands().first { it["cmd"].asString == "open" })

        val toasts = ShadowToast.shownToastCount()
        reader.write(SerialDataUtils.hexToByteArr("1002000A9000222222222222222203"))
        // Nothing observable is awaited for an unknown card, so a fixed 300 ms gives the reader
        // thread time to act before checking that no screen and no toast followed.
        Thread.sleep(300)
        idle()
        assertNull(started())
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun threeTapsWithinThreeSecondsOpenTheLoginAndTheButtonsStoreAndTakeOut() {
        idle(5000)
        val title = main.findViewById<TextView>(R.id.mTvTitle)!!
        title.performClick(); title.performClick()
        // The 3.1 s pause lets the window lapse, so the next two taps open nothing; the fifth tap
        // is the third within three seconds and opens the login.
        idle(3100)
        title.performClick(); title.performClick()
        assertNull(started())
        title.performClick()
        assertEquals("vi.com.locker_set.ui.LoginActivity", started()!!.component!!.className)

        main.findViewById<ImageView>(R.id.tv_cun)!!.performClick()
        assertEquals(SelectSizeActivity::class.java.name, started()!!.component!!.className)
        main.findViewById<ImageView>(R.id.tv_qu)!!.performClick()
        val take = started()!!
        assertEquals(InputPwdActivity::class.java.name, take.component!!.className)
        // Take-out opens the code keypad with center_type 1.
        assertEquals(1, take.getIntExtra("center_type", 0))
    }

    @Test
    fun theHeaderShowsTheSignalAndTheClock() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The Wi-Fi RSSI is -50, and the shown text is calculateSignalLevel(-50, 101), a level
        // from 0 to 100.
        shadowOf(wifi).setConnectionInfo(wifi.connectionInfo.also { shadowOf(it).setRssi(-50) })
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The header is read only after this broadcast has been handled.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals("${WifiManager.calculateSignalLevel(-50, 101)}", text(R.id.mTvSignal))
        val icon = main.findViewById<ImageView>(R.id.mIvSignal)!!
        assertEquals(R.mipmap.ic_signal_wifi, shadowOf(icon.drawable).createdFromResId)

        // With no active network, the text and the icon both switch to their error forms.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals("无网络", text(R.id.mTvSignal))
        assertEquals(R.mipmap.ic_signal_error, shadowOf(icon.drawable).createdFromResId)

        // The clock ticks each second.
        until("no time shown") { text(R.id.mTvTime).matches(Regex("""\d{4}/\d\d/\d\d \d\d:\d\d:\d\d""")) }
        val first = text(R.id.mTvTime)
        // The text must change within 5 s of the first value shown.
        until("the clock stands") { text(R.id.mTvTime) != first }
    }
}
