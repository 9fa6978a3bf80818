/*
 * Runs the home screen against a real MQTT broker and a pseudo-terminal lock board. The test
 * publishes back-end commands on the device's topic, then reads the device's replies and the
 * board's open commands. The broker starts once per class. Each test gets a fresh device id and
 * pseudo-terminal, and MqttManager is re-pointed at the broker by reflection before it reconnects.
 * Setup then repeats a no-op command until the app's event bus reports MQTT data, so the
 * subscription is live before MainActivity is built. The helpers until, next and reply poll with
 * real sleeps because messages arrive on other threads, and idle drains the Robolectric main
 * looper between polls.
 */
package vi.com.locker.ui.main

import android.content.Intent
import android.os.Looper
import app.TestApp
import app.rx.BoxRecorder
import app.rx.EventBus
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import device.DeviceSession
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import serial.PtyPair
import serial.LockBoardSerial
import vi.com.locker.R
import vi.com.locker.service.UpdateService
import vi.com.locker_base.helper.component.Broker
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/**
 * The back-end's commands reaching the home screen through SerialPresenter: mosquitto carries
 * them, a second client plays the back-end, a pseudo-terminal plays the lock board.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMqttTest {
    companion object {
        /**
         * Shared by every test in the class; opened in startBroker and closed only after the
         * singleton MQTT client has been disconnected from it.
         */
        private lateinit var broker: Broker

        @BeforeClass @JvmStatic
        fun startBroker() {
            broker = Broker()
        }

        @AfterClass @JvmStatic
        fun stopBroker() {
            MqttManager.disconnect()
            broker.close()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * nanoTime makes each test instance's id, and so its topics, distinct, so messages on one
     * test's topics do not reach another test.
     */
    private val id = "home" + System.nanoTime()
    private lateinit var board: PtyPair
    private lateinit var backEnd: Broker.BackEnd
    private lateinit var home: ActivityController<MainActivity>

    @Before
    fun setUp() {
        board = PtyPair()
        // Setup requires open to return 0; any other value fails before MQTT is touched.
        assertEquals(0, LockBoardSerial.getInstance().open(board.port, 19200))
        // The IMEI saved here becomes the id in both topics and the client_id that the cds reply
        // must carry.
        DeviceSession.saveImei(id)
        // MqttManager looks its settings up once: point them at this broker.
        val field = MqttManager::class.java.getDeclaredField("preferencesHelper\$delegate").apply { isAccessible = true }
        ((field.get(null) as Lazy<*>).value as ImplPreferencesHelper).netSet = NetSetBean().apply { ip = broker.uri }
        // The back-end listens on the device's data topic v2/data/t/<id>; whatever the device
        // publishes there is queued in backEnd.received.
        backEnd = broker.BackEnd("v2/data/t/$id")
        MqttManager.reconnectWithNewConfig()
        // The device subscribes once connected: repeat a command it ignores until it hears one.
        val heard = LinkedBlockingQueue<EventBean>()
        // Only MQTT_DATA events are kept; the first one shows that a command on v2/s/<id> got
        // through.
        val sub = EventBus.observe(EventBean::class.java).filter { it.eventId == EventEnum.MQTT_DATA }.subscribe { heard.add(it) }
        // Up to 50 tries of 200 ms, about 10 s. If nothing is heard the loop simply ends and setup
        // carries on.
        for (i in 1..50) {
            backEnd.publish("v2/s/$id", """{"cmd":"none"}""")
            if (heard.poll(200, TimeUnit.MILLISECONDS) != null) break
        }
        sub.dispose()
        // The home screen is built only after the subscription is live, which is what lets the
        // first test expect cri, crt and cds as the first three messages.
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Teardown runs in the reverse order of setup: screen, back-end client, serial port,
        // pseudo-terminal, then TestApp.
        home.pause().stop().destroy()
        backEnd.close()
        LockBoardSerial.getInstance().release()
        board.close()
        TestApp.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks done every 20 ms for up to 5 s of wall time, idling the main looper each round so
     * work posted from network threads runs. On timeout, check throws IllegalStateException with
     * what as its message.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(20)
            idle()
        }
    }

    private fun send(json: String) = backEnd.publish("v2/s/$id", json)

    /** The next message the device publishes. */
    private fun next(): JsonObject {
        var message: String? = null
        // poll returns null while nothing has arrived, which keeps until looping.
        until("nothing published") { message = backEnd.received.poll(); message != null }
        return JsonParser.parseString(message).asJsonObject
    }

    /** The next message the device publishes with this cmd (others in between are skipped). */
    private fun reply(cmd: String): JsonObject {
        // Discards each message whose cmd differs. If no match ever comes, next fails after 5 s of
        // silence.
        while (true) next().takeIf { it["cmd"].asString == cmd }?.let { return it }
    }

    /**
     * The caller passes the toast count from before its command; this waits for a newer toast and
     * returns the latest text.
     */
    private fun toastAfter(count: Int): String {
        until("no toast") { ShadowToast.shownToastCount() > count }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * A box given a code starts in use; every box gets doorStatus 1 and func 1.
     */
    private fun box(id: Int, gui: Int, openId: Int, size: String = "SMALL", code: String? = null) = BoxBean().apply {
        this.id = id; guiNum = gui; openID = openId; this.size = size; doorStatus = 1; func = 1
        keyNum = code; isUse = code != null
    }

    private fun stored(vararg boxes: BoxBean) {
        // TestApp.flush follows every write here and precedes every read in saved, so the app and
        // the assertions see the same rows.
        TestApp.repo.addBoxes(boxes.toList())
        TestApp.flush()
    }

    private fun saved(id: Int): BoxBean {
        TestApp.flush()
        return TestApp.repo.allBoxes.single { it.id == id }
    }

    /**
     * Compares the exact order of open commands as "board/box" strings, e.g. (1 to 1, 1 to 2)
     * expects ["1/1", "1/2"]. Repeated calls each expecting a single open show that each call sees
     * only the commands since the last read.
     */
    private fun opened(vararg gb: Pair<Int, Int>) =
        assertEquals(gb.map { "${it.first}/${it.second}" }, board.commands().filter { it["cmd"].asString == "open" }.map { "${it["SubPCB"]}/${it["box"]}" })

    @Test
    fun startReportsAndInfoCommandsAreAnsweredAndStored() {
        // On connect the device reports cri, crt and cds, in this order.
        assertEquals(listOf("cri", "crt", "cds"), List(3) { next()["cmd"].asString })

        send("""{"cmd":"sds"}""")
        // The cds sent in answer to sds carries the saved IMEI as client_id.
        assertEquals(id, reply("cds")["client_id"].asString)

        send("""{"cmd":"sri","tel":"400-1234","qr":"http://127.0.0.1/qr.png"}""")
        until("device info stored") { TestApp.prefs.device?.tel == "400-1234" }
        assertEquals("http://127.0.0.1/qr.png", TestApp.prefs.device!!.qr)

        // Sizes in configList map to stored fields by number: 1 gives small 3/30, 2 gives mid
        // 5/50, 4 gives lock 9/90. Size 3 is absent, so big stays 0/0. Since size 2 comes first in
        // the list, the mapping goes by size, not position.
        send("""{"cmd":"bcc","type":1,"payType":2,"beginTime":60,"beginPrice":100,
            "configList":[{"size":2,"chargeUnitPrice":5,"maxPrice":50},{"size":1,"chargeUnitPrice":3,"maxPrice":30},{"size":4,"chargeUnitPrice":9,"maxPrice":90}]}""")
        until("prices stored") { TestApp.prefs.price!!.beginPrice == 100 }
        val price = TestApp.prefs.price!!
        assertEquals(listOf(3, 30, 5, 50, 0, 0, 9, 90), listOf(price.smallPrice, price.smallMax, price.midPrice, price.midMax,
            price.bigPrice, price.bigMax, price.lockPrice, price.lockMax))
        // type, payType and beginTime are stored as timeType, payType and beginTime.
        assertEquals(listOf(1, 2, 60), listOf(price.timeType, price.payType, price.beginTime))
    }

    @Test
    fun anUpgradeStartsTheDownloadOnlyForAHigherVersionWithAUrl() {
        // versionCode 2 must count as higher than the installed version, so an UpdateService start
        // with the url and versionNo extras is expected.
        send("""{"cmd":"sre","url":"http://127.0.0.1/app.apk","versionCode":2}""")
        var service: Intent? = null
        until("no download started") { shadowOf(app).nextStartedService?.also { service = it } != null }
        assertEquals(UpdateService::class.java.name, service!!.component!!.className)
        assertEquals("http://127.0.0.1/app.apk", service!!.getStringExtra("url"))
        assertEquals(2, service!!.getIntExtra("versionNo", 0))

        send("""{"cmd":"sre","url":"http://127.0.0.1/app.apk","versionCode":1}""")
        // The same url with versionCode 1 gets a toast instead of a download. An empty url with a
        // higher version gets a different toast, and the last assertion checks that no further
        // service was started.
        assertEquals("已经是最新版本了", toastAfter(ShadowToast.shownToastCount()))
        send("""{"cmd":"sre","url":"","versionCode":3}""")
        assertEquals("⚠ 软件升级失败，下载链接为空", toastAfter(ShadowToast.shownToastCount()))
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun miniProgramStoresInAFreeBoxOfTheSizeAndTakesOutByCode() {
        stored(box(1, 1, 1), box(2, 1, 2, "BIG"))

        // type 1 stores: size 1 picks the free SMALL box 1, and the BIG box 2 is never a
        // candidate.
        send("""{"cmd":"srr","type":1,"size":1,"code":"5678","sn":"A1"}""")
        val stored = reply("crr")
        // The reply echoes type and sn, gives the box used as box_id, and err 0; sn is also saved
        // in func3 beside the code.
        assertEquals(listOf(1, 1, 0), listOf(stored["type"].asInt, stored["box_id"].asInt, stored["err"].asInt))
        assertEquals("A1", stored["sn"].asString)
        opened(1 to 1)
        assertEquals(1, (shadowOf(app).nextStartedActivity.getSerializableExtra("it_data") as BoxBean).id)
        assertTrue(saved(1).isUse)
        assertEquals(listOf("5678", "A1"), listOf(saved(1).keyNum, saved(1).func3))

        val toasts = ShadowToast.shownToastCount()
        send("""{"cmd":"srr","type":1,"size":1,"code":"9999","sn":"A2"}""")
        val full = reply("crr")
        // With box 1 taken, no small box is free: box_id -2, err 1, and the no-box toast.
        assertEquals(listOf(-2, 1), listOf(full["box_id"].asInt, full["err"].asInt))
        assertEquals(app.getString(R.string.text_no_box), toastAfter(toasts))

        send("""{"cmd":"srr","type":2,"code":"5678","sn":"A3"}""")
        val taken = reply("crr")
        // type 2 takes out by code: box 1 opens and is freed, and TipsBoxActivity is started.
        assertEquals(listOf(2, 1, 0), listOf(taken["type"].asInt, taken["box_id"].asInt, taken["err"].asInt))
        opened(1 to 1)
        assertFalse(saved(1).isUse)
        assertEquals(TipsBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        send("""{"cmd":"srr","type":2,"code":"5678","sn":"A4"}""")
        val unknown = reply("crr")
        // Now the code matches no box. box_id -1 tells an unknown code apart from no free box
        // (-2).
        assertEquals(listOf(-1, 1), listOf(unknown["box_id"].asInt, unknown["err"].asInt))
    }

    @Test
    fun serverOperationsOpenReleaseCleanMaintainAndResetTheLocker() {
        // Boxes 1 and 3 start in use with codes, and box 2 is free; box 3 sits on board 2.
        stored(box(1, 1, 1, code = "1111"), box(2, 1, 2), box(3, 2, 1, code = "3333"))
        // Each operation must show the success toast before returning, so the checks after it see
        // its effects.
        fun sro(json: String) {
            val count = ShadowToast.shownToastCount()
            send("""{"cmd":"sro",$json}""")
            assertEquals("Server operation successful", toastAfter(count))
        }

        // use_method 1 opens box 1 and leaves it in use; use_method 2 opens it again, frees it and
        // clears keyNum to empty, not null.
        sro(""""box_id":1,"use_method":1""")
        opened(1 to 1)
        assertTrue(saved(1).isUse)
        sro(""""box_id":1,"use_method":2""")
        opened(1 to 1)
        assertFalse(saved(1).isUse)
        assertEquals("", saved(1).keyNum)
        // Methods 3 and 4 set lockStatus to 1 and back to 0. They send no open, since the next
        // opened check sees only the three from method 5.
        sro(""""box_id":2,"use_method":3""")
        assertEquals(1, saved(2).lockStatus)
        sro(""""box_id":2,"use_method":4""")
        assertEquals(0, saved(2).lockStatus)
        // The records' use types are exactly these four, one kind per operation above.
        assertEquals(setOf(BoxRecorder.useReturn, BoxRecorder.useOverdue, BoxRecorder.useClean, BoxRecorder.useMaintain),
            TestApp.repo.allRecords.map { it.boxUseType }.toSet())

        // The whole locker: no box named.
        sro(""""use_method":5""")
        // Method 5 opens every box in board order. Box 3 shows doorStatus 0 and stays in use;
        // method 6 opens them all again and frees them.
        opened(1 to 1, 1 to 2, 2 to 1)
        assertEquals(0, saved(3).doorStatus)
        assertTrue(saved(3).isUse)
        sro(""""use_method":6""")
        opened(1 to 1, 1 to 2, 2 to 1)
        assertFalse(saved(3).isUse)
    }
}
