package serial

import com.google.gson.JsonObject
import com.google.gson.JsonStreamParser
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * A pseudo-terminal pair made by socat: the app opens [port]; the test plays the device on the
 * other end, writing what the device sends and reading what the app wrote.
 */
class PtyPair : Closeable {
    private val dir = Files.createTempDirectory("pty").toFile()
    val port: String = File(dir, "app").path
    private val device = File(dir, "device")
    private val process = ProcessBuilder("socat", "pty,raw,echo=0,link=$port", "pty,raw,echo=0,link=${device.path}")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    private val input: FileInputStream
    private val output: FileOutputStream

    init {
        val end = System.currentTimeMillis() + 5000
        while (!(File(port).exists() && device.exists())) {
            check(System.currentTimeMillis() < end) { "socat made no pty pair" }
            Thread.sleep(20)
        }
        input = FileInputStream(device)
        output = FileOutputStream(device)
    }

    fun write(bytes: ByteArray) {
        output.write(bytes)
        output.flush()
    }

    /** What the app has written, read until the line stays quiet for 150 ms (or 2 s pass with nothing). */
    fun read(): String {
        val text = StringBuilder()
        var quietSince = System.currentTimeMillis()
        val end = quietSince + 2000
        while (System.currentTimeMillis() < end && (text.isEmpty() || System.currentTimeMillis() - quietSince < 150)) {
            val n = input.available()
            if (n > 0) {
                val bytes = ByteArray(n)
                text.append(String(bytes, 0, input.read(bytes), Charsets.UTF_8))
                quietSince = System.currentTimeMillis()
            } else {
                Thread.sleep(10)
            }
        }
        return text.toString()
    }

    /** The lock board's view: the JSON commands the app wrote, in order. */
    fun commands(): List<JsonObject> = JsonStreamParser(read()).asSequence().map { it.asJsonObject }.toList()

    override fun close() {
        input.close()
        output.close()
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
    }
}
