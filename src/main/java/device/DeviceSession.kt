package device

import vi.com.locker_base.model.bean.UserBean

/**
 * Who this locker is and who is logged in: the device id read at launch (it names the MQTT client
 * and its topics) and the admin user that the login or a user's card let in.
 */
object DeviceSession {
    private var imei: String? = null
    private var loggedIn: UserBean? = null

    @JvmStatic
    fun saveImei(imei: String) {
        this.imei = imei
    }

    @JvmStatic
    fun deviceId(): String = imei ?: ""

    @JvmStatic
    fun getClientId(): String? = imei

    @JvmStatic
    fun setUser(user: UserBean?) {
        loggedIn = user
    }

    @JvmStatic
    fun getUser(): UserBean? = loggedIn
}
