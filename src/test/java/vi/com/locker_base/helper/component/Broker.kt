package vi.com.locker_base.helper.component

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * Debian's mosquitto on 127.0.0.1 at a free port, for as long as a test class needs it, and a
 * second paho client that plays the back-end.
 */
class Broker : AutoCloseable {
    val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    val uri = "tcp://127.0.0.1:$port"
    private val conf = File.createTempFile("mosquitto", ".conf").apply {
        writeText("listener $port 127.0.0.1\nallow_anonymous true\n")
    }
    // Debian puts it in /usr/sbin, which a user's PATH may lack.
    private val binary = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
    private val process = ProcessBuilder(binary, "-c", conf.path)
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()

    init {
        val end = System.currentTimeMillis() + 10_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < end) { "mosquitto did not start on $port" }
            Thread.sleep(50)
        }
    }

    /** The back-end: reads what the device publishes on [topic] and publishes commands. */
    inner class BackEnd(topic: String) : AutoCloseable {
        val received = LinkedBlockingQueue<String>()
        private val client = MqttClient(uri, "backend-" + System.nanoTime(), MemoryPersistence()).apply {
            connect()
            subscribe(topic, 1) { _, m -> received.add(String(m.payload)) }
        }

        fun publish(topic: String, json: String) = client.publish(topic, MqttMessage(json.toByteArray()).apply { qos = 1 })

        fun next(): String = received.poll(5, TimeUnit.SECONDS) ?: error("nothing published")

        override fun close() {
            client.disconnect()
            client.close()
        }
    }

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
        conf.delete()
    }
}
