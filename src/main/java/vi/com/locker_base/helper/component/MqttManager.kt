/*
 * Keeps one Paho MqttAsyncClient for the whole app: connect() reads the saved network settings or
 * AppConfig defaults, builds the client once through initClient and starts an asynchronous
 * connect. ConnectListener and MqttCallbackHandler move connectionState, subscribe the device
 * topic and, on failure or loss, hand over to scheduleReconnect, which retries every 5 seconds on
 * the main looper until connected. Incoming payloads are decoded, parsed into MsgBase and posted
 * as MQTT_DATA events, while publish() sends to the configured prefix plus the device id.
 * disconnect() clears both the client and isInitialized, so the following connect() builds a fresh
 * client from the settings then stored.
 */
package vi.com.locker_base.helper.component

import android.os.Handler
import android.os.Looper
import app.config.AppConfig
import device.DeviceSession
import app.rx.AppLogger
import app.rx.DateUtil
import app.rx.EventPoster
import widget.SerialLogger
import com.google.gson.Gson
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.koin.core.context.GlobalContext
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.MsgBase
import vi.com.locker_base.model.bean.NetSetBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/**
 * MQTT 客户端管理类
 *
 * 使用单例模式管理 Eclipse Paho MQTT 客户端(MqttAsyncClient)，
 * 提供连接管理、消息发布与订阅、断线重连、心跳和消息解析功能。
 *
 * 特性：
 * - 自动连接与重连机制
 * - 支持消息发布和订阅
 * - 处理连接状态回调与异常
 * - 支持消息解析与分发
 * - 支持连接配置参数灵活设置
 * - 单例模式管理，确保全局唯一连接
 */
object MqttManager {
    private const val TAG = "MqttManager"

    /**
     * Resolved from Koin on first use; if resolution throws, lazy caches null and every later
     * connect or publish falls back to AppConfig defaults.
     */
    private val preferencesHelper: ImplPreferencesHelper? by lazy {
        try {
            GlobalContext.get().get<ImplPreferencesHelper>()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * SerialLogger calls are posted through this so that logging started on Paho's callback
     * threads runs on the main thread.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Null until initClient succeeds, and null again after disconnect() or a failed client build.
     */
    private var client: MqttAsyncClient? = null
    /**
     * Assigned only in initClient, which connect() always runs before using it.
     */
    private lateinit var options: MqttConnectOptions
    /**
     * Topic captured at initialisation, used by connectComplete to resubscribe after a reconnect.
     */
    private var defaultTopic: String = ""

    // 连接状态管理
    enum class ConnectionState {
        DISCONNECTED,   // 未连接
        CONNECTING,     // 连接中
        CONNECTED       // 已连接
    }
    /**
     * Written from Paho callback threads, the retry runnable and callers, hence Volatile; only
     * this object can change it.
     */
    @Volatile
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    // 初始化标志
    @Volatile
    private var isInitialized = false

    /**
     * Keeps at most one retry runnable pending at a time.
     */
    @Volatile
    private var isReconnectScheduled = false  // 防止重复调度重连

    /**
     * Created on the first scheduleReconnect and reused afterwards.
     */
    private var reconnectHandler: Handler? = null
    private var reconnectRunnable: Runnable? = null

    // 初始化客户端
    @Synchronized
    private fun initClient(serverUri: String, clientId: String, username: String?, password: String?, defaultTopic: String) {
        if (isInitialized) {
            return
        }

        // Runs only once per client. Later calls ignore new arguments, so changed netSet values
        // only take effect through reconnectWithNewConfig() or disconnect(), which clear this flag.
        isInitialized = true
        this.defaultTopic = defaultTopic

        // 创建连接选项
        options = MqttConnectOptions().apply {
            // The broker keeps this clientId's session and subscriptions between connections, but
            // MemoryPersistence loses in-flight messages when the process ends.
            isCleanSession = false
            // Reconnection is driven by scheduleReconnect rather than by Paho.
            isAutomaticReconnect = false
            // Zero disables the connect timeout, so a hanging connect leaves the state in
            // CONNECTING until a listener fires.
            connectionTimeout = 0
            keepAliveInterval = 60
            // Null username or password leaves the Paho defaults untouched.
            username?.let { userName = it }
            password?.let { this.password = it.toCharArray() }
        }

        try {
            // 创建客户端 (使用 MqttAsyncClient)，传入 MemoryPersistence
            client = MqttAsyncClient(serverUri, clientId, MemoryPersistence()).apply {
                setCallback(MqttCallbackHandler()) // 设置回调
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, "【MQTT】Error creating client $e")
            // No client (e.g. an address without tcp://): the next connect() builds one again
            // from the settings then saved.
            client = null
            isInitialized = false
        }
    }

    /**
     * 连接回调监听器，处理连接成功与失败。
     */
    class ConnectListener(private val topic: String) : IMqttActionListener {
        /**
         * Runs when the connect started in connect() succeeds; the topic is the one built there,
         * not re-read from settings.
         */
        override fun onSuccess(token: IMqttToken?) {
            AppLogger.debug(TAG, "【MQTT】连接成功")
            EventPoster.postEvent(EventEnum.MQTT_CONNECT)
            connectionState = ConnectionState.CONNECTED

            // 取消重连任务
            cancelReconnect()

            // 自动订阅主题
            if (topic.isNotEmpty()) {
                subscribeTopic(topic)
            }
        }

        /**
         * Sets DISCONNECTED before scheduling so the retry runnable sees it is not connected.
         */
        override fun onFailure(token: IMqttToken?, e: Throwable?) {
            AppLogger.error(TAG, "【MQTT】连接失败: $e")
            connectionState = ConnectionState.DISCONNECTED

            // 调度重连（只在没有调度时）
            scheduleReconnect()
        }
    }

    /**
     * MQTT 回调处理器，处理连接状态变化、消息到达等事件。
     */
    class MqttCallbackHandler : MqttCallbackExtended {
        /**
         * Fires for each successful connection alongside ConnectListener; the first subscription
         * is left to ConnectListener, so this subscribes only when reconnect is true, avoiding a
         * duplicate.
         */
        override fun connectComplete(reconnect: Boolean, serverUri: String?) {
            AppLogger.debug(TAG, "【MQTT】Connected to $serverUri, reconnect: $reconnect")
            connectionState = ConnectionState.CONNECTED

            // 取消重连任务
            cancelReconnect()

            // 如果是重连，重新订阅
            if (reconnect && defaultTopic.isNotEmpty()) {
                subscribeTopic(defaultTopic)
            }
        }

        /**
         * Clears the state and starts the 5-second retry loop unless one is already pending.
         */
        override fun connectionLost(cause: Throwable?) {
            AppLogger.error(TAG, "【MQTT】Connection lost $cause")
            connectionState = ConnectionState.DISCONNECTED

            // 调度重连（如果没有正在重连）
            scheduleReconnect()
        }

        /**
         * Exceptions from handleMessage are caught here rather than leaving messageArrived,
         * because Paho drops the connection when this callback throws.
         */
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            message?.let {
                try {
                    val msg = String(it.payload, Charsets.UTF_8)
                    AppLogger.debug(TAG, "【MQTT】接收 <<<<<< $msg")
                    handleMessage(msg)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "【MQTT】解析消息异常：${e.message}")
                    // 在主线程显示错误
                    mainHandler.post {
                        SerialLogger.log("<font color=#ff301d>[${DateUtil.currentTime()}]【MQTT】接收 (cmd=ERROR) DATA异常 --> <br>" +
                                "【MQTT】解析消息异常：${e.message}<font/>")
                    }
                }

            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            AppLogger.debug(TAG, "【MQTT】Delivery complete")
        }
    }

    /**
     * 消息发布回调监听器，用于处理发布成功或失败的结果。
     */
    class PublishListener(private val topic: String) : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            // 发布成功无需特别提示
        }

        override fun onFailure(token: IMqttToken?, e: Throwable?) {
            AppLogger.error(TAG, "【MQTT】发送失败：topic=$topic，e=$e")
        }
    }

    class SubscribeListener(private val topic: String) : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            AppLogger.debug(TAG, "【MQTT】Subscribed to $topic")
        }

        override fun onFailure(token: IMqttToken?, e: Throwable?) {
            AppLogger.error(TAG, "【MQTT】Subscribe failed to $topic，e=$e")
        }
    }

    /**
     * 取消订阅回调监听器，处理取消订阅的结果。
     */
    class UnsubscribeListener(private val topic: String) : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            AppLogger.debug(TAG, "【MQTT】取消订阅 $topic")
        }

        override fun onFailure(token: IMqttToken?, e: Throwable?) {
            AppLogger.error(TAG, "【MQTT】Unsubscribe failed $e")
        }
    }

    /**
     * 调度重连任务。
     * 防止重复调度，确保在连接丢失或失败时自动尝试重连。
     */
    private fun scheduleReconnect() {
        // 如果已经在调度重连，跳过
        if (isReconnectScheduled) {
            // Already pending: a second runnable would double the retry rate.
            return
        }

        // 创建重连 Handler
        if (reconnectHandler == null) {
            reconnectHandler = Handler(Looper.getMainLooper())
        }

        // 创建重连任务
        reconnectRunnable = Runnable {
            // Cleared first so the scheduleReconnect call at the end of this runnable is not
            // skipped. Example: loss at 0 s, attempt at 5 s, next check at 10 s, and so on until
            // CONNECTED or cancelReconnect removes it.
            isReconnectScheduled = false  // 重置标志

            // 如果还未连接，尝试重连
            if (connectionState != ConnectionState.CONNECTED) {
                AppLogger.debug(TAG, "【MQTT】尝试重新连接")
                // While an earlier attempt is still CONNECTING, connect() only logs and returns,
                // so the loop keeps ticking without piling up connects.
                connect()

                // 延迟后再次调度（持续重连策略）
                scheduleReconnect()
            }
        }

        // 延迟 5 秒后执行
        reconnectHandler?.postDelayed(reconnectRunnable!!, 5000)

        // 标记已调度
        isReconnectScheduled = true
    }

    /**
     * 取消重连任务。
     */
    private fun cancelReconnect() {
        // The early return only happens when no runnable was ever created, and then the flag is
        // still false.
        reconnectHandler?.removeCallbacks(reconnectRunnable ?: return)
        isReconnectScheduled = false
    }

    /**
     * 连接到 MQTT 服务器。
     * 初始化客户端，设置连接参数，并尝试连接。
     */
    @Synchronized
    fun connect() {
        // 检查是否已连接
        if (connectionState == ConnectionState.CONNECTED || client?.isConnected == true) {
            // A CONNECTED state with a dead client is not caught here; isConnected() handles that
            // case.
            return
        }

        // 检查是否正在连接中
        if (connectionState == ConnectionState.CONNECTING) {
            AppLogger.debug(TAG, "【MQTT】连接正在进行中，等待完成...")
            return
        }

        val netSet: NetSetBean? = preferencesHelper?.netSet

        // 获取配置或使用默认值
        val serverUri = netSet?.ip ?: AppConfig.defaultServerIp()
        val clientId = DeviceSession.deviceId()
        // Subscribe topic is the prefix plus the device id, e.g. prefix "lock/" with id "A1" gives
        // "lock/A1".
        val topic = (netSet?.topicSubscribe ?: AppConfig.defaultSubscribeTopic()) + DeviceSession.deviceId()

        // Missing server, device id or topic stops here with no retry scheduled.
        if (serverUri.isNullOrEmpty() || clientId.isNullOrEmpty() || topic.isEmpty()) {
            AppLogger.error(TAG, "【MQTT】配置不完整：serverUri=$serverUri, deviceId=$clientId")
            return
        }

        val username = netSet?.username ?: AppConfig.defaultUsername()
        val password = netSet?.password ?: AppConfig.defaultPassword()

        // 初始化客户端
        initClient(serverUri, clientId, username, password, topic)
        // initClient clears client when MqttAsyncClient rejects the URI or id.
        if (client == null) {
            // Stays DISCONNECTED and retries, instead of waiting in CONNECTING for no listener.
            scheduleReconnect()
            return
        }

        // 连接服务器
        try {
            // Set before the asynchronous call so a retry runnable arriving meanwhile returns
            // early instead of starting a second connect.
            connectionState = ConnectionState.CONNECTING
            AppLogger.debug(TAG, "【MQTT】开始连接，网络异常时将无限等待...")
            // Result arrives later on ConnectListener; only synchronous errors reach the catch
            // below.
            client?.connect(options, null, ConnectListener(topic))
        } catch (e: MqttException) {
            AppLogger.error(TAG, "【MQTT】连接异常 $e")
            connectionState = ConnectionState.DISCONNECTED

            // 确保重连被调度
            scheduleReconnect()
        }
    }

    /**
     * 断开与 MQTT 服务器的连接。
     */
    fun disconnect() {
        try {
            // 取消重连
            cancelReconnect()

            client?.disconnect()
            client?.close()
            // State is reset here too, since connectionLost is not expected for a requested
            // disconnect.
            connectionState = ConnectionState.DISCONNECTED
            AppLogger.error(TAG, "【MQTT】Disconnected from broker")
        } catch (e: MqttException) {
            AppLogger.error(TAG, "【MQTT】Disconnect exception $e")
            // A client that is not connected refuses disconnect(): it is closed all the same.
            try { client?.close() } catch (e2: MqttException) { AppLogger.error(TAG, "【MQTT】Close exception $e2") }
        }
        // A closed client cannot connect again: the next connect() builds a new one.
        client = null
        isInitialized = false
    }

    /**
     * 检查 MQTT 客户端是否已连接。
     */
    fun isConnected(): Boolean {
        // Reconciles connectionState with the client's own flag. CONNECTED with a dead client
        // resets to DISCONNECTED and retries; a live client with DISCONNECTED state is promoted.
        // CONNECTING is left for ConnectListener to finish.
        val clientConnected = client?.isConnected == true

        // 同步状态
        if (connectionState == ConnectionState.CONNECTED && !clientConnected) {
            AppLogger.warn(TAG, "【MQTT】检测到假死，重置状态并重连")
            connectionState = ConnectionState.DISCONNECTED
            scheduleReconnect()  // 触发重连
            return false
        }

        // 更新状态
        if (clientConnected && connectionState != ConnectionState.CONNECTED && connectionState != ConnectionState.CONNECTING) {
            connectionState = ConnectionState.CONNECTED
            cancelReconnect()
        }

        return clientConnected
    }

    /**
     * 发布消息到默认主题。
     */
    fun publish(message: String?, qos: Int = 0, retained: Boolean = true) {
        // 获取配置或使用默认值
        val topicPublic: String = (preferencesHelper?.netSet?.topicPublic ?: AppConfig.defaultPublishTopic()) + DeviceSession.deviceId()
        // Topic is rebuilt on every call, so a changed publish prefix applies at once without
        // reconnecting.
        publish(topicPublic, message, qos, retained)
    }

    /**
     * 发布消息到指定主题。
     */
    private fun publish(topic: String, message: String?, qos: Int = 0, retained: Boolean = true) {
        try {
            message?.let {
                // A null or empty message is dropped without logging.
                if (it.isEmpty()) {
                    return
                }

                AppLogger.debug(TAG, "【MQTT】发送>>>>>>$it")
                // Shown on screen before the connectivity check, so messages that fail to send
                // still appear in the log.
                mainHandler.post {
                    SerialLogger.log("<font color=#43adff>[${DateUtil.currentTime()}]【MQTT】发送 --> <br>" +
                            "$it<font/>")
                }
                // Without a live client the message is dropped, not queued.
                if (client?.isConnected != true) {
                    AppLogger.error(TAG, "【MQTT】发送失败，未连接")
                    return
                }

                // Retained defaults to true, so each publish replaces the broker's stored message
                // for this topic.
                val mqttMessage = MqttMessage(it.toByteArray(Charsets.UTF_8)).apply {
                    setQos(qos)
                    isRetained = retained
                }

                // Asynchronous; broker-side failures are reported only through PublishListener's
                // log.
                client?.publish(topic, mqttMessage, null, PublishListener(topic))
            }
        } catch (e: MqttException) {
            AppLogger.error(TAG, "【MQTT】发送异常：${e.message}")
        }
    }

    /**
     * 订阅指定主题。
     */
    fun subscribeTopic(topic: String, qos: Int = 1) {
        try {
            // With no client this does nothing and logs nothing.
            client?.subscribe(topic, qos, null, SubscribeListener(topic))
        } catch (e: MqttException) {
            AppLogger.error(TAG, "【MQTT】订阅异常 $e")
        }
    }

    /**
     * 取消订阅指定主题。
     */
    fun unsubscribeTopic(topic: String) {
        try {
            client?.unsubscribe(topic, null, UnsubscribeListener(topic))
        } catch (e: MqttException) {
            AppLogger.error(TAG, "【MQTT】Unsubscribe exception $e")
        }
    }

    /**
     * 处理接收到的 MQTT 消息。
     */
    private fun handleMessage(data: String) {
        try {
            // Malformed JSON throws; an empty payload makes Gson return null, and reading cmd then
            // throws, taking the same rethrow path.
            val msgBase = Gson().fromJson(data, MsgBase::class.java)
            AppLogger.debug(TAG, "【MQTT】接收(cmd=${msgBase.cmd}) <<<<<< $data")

            // Subscribers receive the raw JSON tagged with cmd, so each one filters by command and
            // parses its own type.
            EventPoster.postEventWithTag(
                EventEnum.MQTT_DATA,
                msgBase.cmd,
                data
            )

            mainHandler.post {
                SerialLogger.log("<font color=#51b555>[${DateUtil.currentTime()}]【MQTT】接收 (cmd=${msgBase.cmd}) DATA --> <br>" +
                        "$data<font/>")
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, "【MQTT】解析消息异常：${e.message}")
            // messageArrived shows the error on screen.
            throw e
        }
    }

    /**
     * 强制重新连接
     */
    @Synchronized
    fun reconnectWithNewConfig() {
        AppLogger.debug(TAG, "【MQTT】重新连接")

        // 断开当前连接
        connectionState = ConnectionState.DISCONNECTED
        // Cancels retries, closes the client and clears it, so the connect() below builds a new
        // client from the current settings; synchronization keeps a retry runnable from connecting
        // in between.
        disconnect()

        // 重置初始化标志
        isInitialized = false
        connect()
    }

}
