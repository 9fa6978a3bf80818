/*
 * Serializable settings with defaults for the server URI, the publish and subscribe topic
 * prefixes, the username and the password.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class NetSetBean : Serializable {
    var ip: String? = "tcp://203.0.113.10:1883"
    var topicPublic: String? = "v2/data/t/"
    var topicSubscribe: String? = "v2/s/"
    var username: String? = "Android"
    var password: String? = "YOUR_MQTT_PASSWORD"
}
