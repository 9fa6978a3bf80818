/*
 * Starts one mosquitto broker for the whole class. For each test it starts a fresh Koin graph,
 * saves a unique device id as the IMEI and queues every EventBean from the EventBus. MqttManager
 * is driven through its own connect, publish, reconnect and disconnect calls. Meanwhile a BackEnd
 * client publishes commands on v2/s/<id> and reads the device's messages on v2/data/t/<id>.
 * Settings are written through the very ImplPreferencesHelper MqttManager caches, so a change
 * reaches it without a restart. Teardown closes the database singleton and stops Koin, so the next
 * test builds both anew.
 */
package vi.com.locker_base.helper.component

import android.app.Application
import android.os.Looper
import app.data.LockerRepository
import app.di.getModule
import app.rx.EventBus
import com.google.gson.JsonParser
import device.DeviceSession
import io.reactivex.disposables.Disposable
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.db.AppDatabase
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** MqttManager and MqttData against a real broker, with the back-end played by a second client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MqttManagerTest {
    companion object {
        private lateinit var broker: Broker

        @BeforeClass @JvmStatic
        fun startBroker() {
            broker = Broker()
        }

        @AfterClass @JvmStatic
        fun stopBroker() {
            // MqttManager is a shared object, so it is disconnected before the broker process is
            // killed.
            MqttManager.disconnect()
            broker.close()
        }
    }

    /**
     * nanoTime keeps the device id, and with it the topics, distinct from test to test.
     */
    private val id = "dev" + System.nanoTime()
    private val events = LinkedBlockingQueue<EventBean>()
    private lateinit var sub: Disposable
    private lateinit var prefs: ImplPreferencesHelper

    @Before
    fun setUp() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(getModule()) }
        DeviceSession.saveImei(id)
        sub = EventBus.observe(EventBean::class.java).subscribe { events.add(it) }
        // The settings MqttManager holds (it looks them up once).
        val field = MqttManager::class.java.getDeclaredField("preferencesHelper\$delegate").apply { isAccessible = true }
        // The static lazy delegate is read by reflection. If its value is null, the lookup ran
        // before Koin existed and the settings cannot be reached.
        prefs = (field.get(null) as Lazy<*>).value as ImplPreferencesHelper?
            ?: error("MqttManager looked up its settings before Koin started")
    }

    @After
    fun tearDown() {
        sub.dispose()
        // The database singleton outlives the test's application: close and drop it.
        val db = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (db.get(null) as AppDatabase?)?.close()
        // Clearing the field makes the next test create a database bound to its own application.
        db.set(null, null)
        stopKoin()
    }

    /**
     * Events of other kinds are dropped until the wanted one arrives. Each poll waits 5 s from the
     * previous event, so only a silent 5 s ends the wait with an error.
     */
    private fun await(event: EventEnum): EventBean {
        while (true) {
            val e = events.poll(5, TimeUnit.SECONDS) ?: error("no $event")
            if (e.eventId == event) return e
        }
    }

    /**
     * BigInteger with signum 1 reads the digest as positive and loses leading zero nibbles, and
     * %032x pads them back to 32 hex digits.
     */
    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    @Test
    fun backEndCommandsArriveTaggedAndDeviceMessagesArriveSigned() {
        // The ip field carries the full tcp URI the broker answers on.
        prefs.netSet = NetSetBean().apply { ip = broker.uri }
        broker.BackEnd("v2/data/t/$id").use { backEnd ->
            MqttManager.reconnectWithNewConfig()
            await(EventEnum.MQTT_CONNECT)

            // The device subscribes right after MQTT_CONNECT: repeat until it hears the command.
            val sds = """{"cmd":"sds"}"""
            var e: EventBean? = null
            // Up to 25 publishes 200 ms apart, about 5 s in all, cover the gap before the device's
            // subscription is in place.
            for (i in 1..25) {
                backEnd.publish("v2/s/$id", sds)
                e = events.poll(200, TimeUnit.MILLISECONDS)
                if (e?.eventId == EventEnum.MQTT_DATA) break
            }
            // The event's tag is the command name and its obj is the raw payload.
            assertEquals("sds", e!!.tag)
            assertEquals(sds, e.obj)

            // The answer: box states from the database.
            val repo: LockerRepository = GlobalContext.get().get()
            repo.addBoxes(listOf(box(1, "SMALL", false, 1), box(2, "BIG", true, 0), box(3, "LOCK", false, 1)))
            // Box writes land asynchronously, so this polls until all three rows are readable.
            while (repo.getAllBoxes().size < 3) Thread.sleep(20)
            MqttManager.publish(MqttData.getCDS())
            val cds = JsonParser.parseString(backEnd.next()).asJsonObject
            assertEquals("cds", cds["cmd"].asString)
            assertEquals(id, cds["client_id"].asString)
            assertEquals(3, cds["box_num"].asInt)
            // Boxes 1 and 3 are not in use, so two are available.
            assertEquals(2, cds["box_available"].asInt)
            // door and used list the boxes in order, each value followed by a comma: doorStatus
            // 1,0,1 and isUse false,true,false.
            assertEquals("1,0,1,", cds["door"].asString)
            assertEquals("0,1,0,", cds["used"].asString)
            // Sizes map SMALL to 1, BIG to 3 and LOCK to 10.
            assertEquals("1,3,10,", cds["size"].asString)
            // sign is the MD5 of the client id, a fixed key string and the message's own
            // time_stamp, joined in that order.
            assertEquals(md5(id + "SIGN_KEY_PLACEHOLDER" + cds["time_stamp"].asString), cds["sign"].asString)
        }
    }

    /**
     * openID equals id, on board 1, with func 1 for every box.
     */
    private fun box(id: Int, size: String, inUse: Boolean, door: Int) = BoxBean().apply {
        this.id = id; guiNum = 1; openID = id; this.size = size; isUse = inUse; doorStatus = door; func = 1
    }

    @Test
    fun anAddressPahoRefusesDoesNotStayConnectingAndTheRetryTakesTheFixedOne() {
        // Without tcp:// paho cannot build a client.
        prefs.netSet = NetSetBean().apply { ip = "127.0.0.1:${broker.port}" }
        MqttManager.reconnectWithNewConfig()
        // A URI without a scheme must leave the state DISCONNECTED rather than stuck connecting.
        assertEquals(MqttManager.ConnectionState.DISCONNECTED, MqttManager.connectionState)

        // Corrected in the settings: the 5 s retry builds the client anew and connects.
        prefs.netSet = NetSetBean().apply { ip = broker.uri }
        // Advancing the main looper 5 s fires the retry, which reads the corrected address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await(EventEnum.MQTT_CONNECT)
        assertTrue(MqttManager.isConnected())

        // Disconnected, then connected again: a new client, not the closed one.
        MqttManager.disconnect()
        // connect after disconnect must reach the broker again.
        MqttManager.connect()
        await(EventEnum.MQTT_CONNECT)
        assertTrue(MqttManager.isConnected())
    }
}
