/*
 * Serializable broker settings whose defaults are read from AppConfig when each instance is built,
 * so later AppConfig changes do not reach existing instances.
 */
package vi.com.locker_base.model.bean

import app.config.AppConfig

import java.io.Serializable

class NetSetBean : Serializable {
    var ip: String? = AppConfig.ip
    var topicPublic: String? = AppConfig.topicPublic
    var topicSubscribe: String? = AppConfig.topicSubscribe
    var username: String? = AppConfig.username
    var password: String? = AppConfig.password
}
