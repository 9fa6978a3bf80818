package app.config

/**
 * App-wide settings. This holds only the MQTT defaults NetSetBean starts from (the values of the
 * older vi.com.locker NetSetBean, the broker on this machine); the other members callers use are
 * added with the MQTT/config work.
 */
object AppConfig {
    var ip: String = "tcp://127.0.0.1:1883"
    var topicPublic: String = "v2/data/t/"
    var topicSubscribe: String = "v2/s/"
    var username: String = "Android"
    var password: String = "YOUR_MQTT_PASSWORD"
}
