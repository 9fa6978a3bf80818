package app.config

/**
 * Fixed settings: the broker defaults that the network settings start from, and the box function
 * (`BoxBean.func`) of each kind of box. Boxes are seeded with the default function.
 */
object AppConfig {
    /** The broker on this machine, until the network settings name another. */
    const val ip = "tcp://127.0.0.1:1883"
    const val topicPublic = "v2/data/t/"
    const val topicSubscribe = "v2/s/"
    const val username = "Android"
    const val password = "YOUR_MQTT_PASSWORD"

    /** Ordinary storage boxes, as MainPresenter seeds them. */
    @JvmStatic fun funcDefault() = 1
    @JvmStatic fun funcSecond() = 2
    /** Meal boxes, where deliveries are left for pick-up. */
    @JvmStatic fun funcThird() = 3

    /** The boxes that customers store in and that the counts show. */
    @JvmStatic val boxType get() = funcDefault()
    /** The boxes that meals are delivered to. */
    @JvmStatic val clockBoxType get() = funcThird()

    @JvmStatic fun boxFilter() = boxType
    @JvmStatic fun defaultServerIp() = ip
    @JvmStatic fun defaultSubscribeTopic() = topicSubscribe
    @JvmStatic fun defaultPublishTopic() = topicPublic
    @JvmStatic fun defaultUsername() = username
    @JvmStatic fun defaultPassword() = password
}
