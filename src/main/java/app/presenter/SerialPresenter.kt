/*
 * Bridges the locker board's serial port, MQTT events and local storage to a PresenterView. attach
 * registers a serial listener whose send and receive callbacks post hex-decoded text through
 * SerialHandler to the on-screen serial log. It also subscribes to EventBus events and dispatches
 * MQTT commands by tag to preferences, the repository, BoxController and BoxRecorder. initSerial
 * starts a signal monitor whose callback stores the signal name, strength and MAC address that the
 * one-second ticker started by onProgress sends in its heartbeat. detach stops the monitor and
 * clears the serial listener.
 */
package app.presenter

import android.content.Context
import android.os.Handler
import android.os.Message
import app.config.AppConfig
import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.rx.BoxController
import app.rx.BoxRecorder
import app.rx.DateUtil
import app.rx.ErrorSubscriber
import app.rx.EventBus
import app.rx.MacAddressUtil
import app.rx.RxUtil
import serial.LockBoardSerial
import app.signal.NetworkSignalMonitor
import toast.MessageToaster
import widget.SerialLogger
import contract.PresenterView
import com.google.gson.Gson
import com.vi.vioserial.listener.OnSerialDataListener
import com.vi.vioserial.util.SerialDataUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import vi.com.locker.app.App
import vi.com.locker.model.bean.DownloadBean
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.ConfigBean
import vi.com.locker_base.model.bean.ConfigList
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.MiniOpera
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.PriceBean
import vi.com.locker_base.model.bean.PriceConfig
import vi.com.locker_base.model.bean.SRO
import vi.com.locker_base.model.bean.UploadBean
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

class SerialPresenter constructor(
    private val prefHelper: ImplPreferencesHelper,
    private val dbHelper: LockerRepository,
) : BasePresenter<PresenterView>(), Presenter<PresenterView> {
    private var signalMonitor: NetworkSignalMonitor? = null
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the presenter,
     * so construction must happen on a thread with a Looper, and the logging for the serial
     * callbacks runs on that thread whichever thread calls them.
     */
    private val handler: SerialHandler = SerialHandler()
    /**
     * Null until the first signal callback; until then the heartbeat sends an empty MAC, an empty
     * signal name and strength 0.
     */
    private var macAddress: String? = null

    private var signalName: String? = null
    private var signalStrength = 0


    override fun attach(view: PresenterView) {
        super.attach(view)
        serialObserver()
        // Only sent frames and complete received frames reach the log; onReceive passes nothing
        // on.
        LockBoardSerial.getInstance().setOnSerialDataListener(object : OnSerialDataListener {
            override fun onReceive(string: String) {

            }

            override fun onSend(string: String) {
                // Each frame arrives as hex text and is decoded to characters before posting; what
                // 10 marks a sent frame and 11 a received one for SerialHandler.
                val msg = Message.obtain()
                msg.what = 10
                msg.obj = SerialDataUtils.hexStringToString(string)
                handler.sendMessage(msg)

            }

            override fun onReceiveFullData(string: String?) {
                val msg = Message.obtain()
                msg.what = 11
                msg.obj = SerialDataUtils.hexStringToString(string)
                handler.sendMessage(msg)
            }

        })

    }

    /**
     * Declared nested rather than inner, so it keeps no reference to the presenter and only writes
     * to SerialLogger.
     */
    class SerialHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every message must carry a String in obj, as both serial callbacks provide; another
            // type throws ClassCastException here.
            var dataStr = msg.obj as String
            dataStr = dataStr.trim { it <= ' ' }
            // After trimming, all remaining spaces are removed, so a decoded frame like " A B C "
            // is logged as "ABC".
            dataStr = " ".toRegex().replace(dataStr, "")
            when (msg.what) {
                // Each entry is an HTML line with a timestamp, coloured by direction; messages
                // with any other what value are not logged.
                10 -> SerialLogger.log("<font color=#ffe71d>[" + DateUtil.currentTime() + "]【PCB】发送 --> " + dataStr + "<font/>")
                11 -> SerialLogger.log("<font color=#dd853b>[" + DateUtil.currentTime() + "]【PCB】接收 DATA = " + dataStr + "<font/>")
            }
        }
    }

    /**
     * Calling this again starts another monitor and overwrites signalMonitor, so detach stops only
     * the latest one.
     */
    fun initSerial(context: Context) {
        // The latest signal name and strength, plus the MAC address kept in macAddress, feed the
        // heartbeat built in onProgress.
        val monitor = NetworkSignalMonitor(context) { name, strength ->
            signalName = name
            signalStrength = strength
            view?.onSignalChanged(name, strength)
            // The MAC is read again on every signal change rather than once.
            macAddress = MacAddressUtil.getMacAddress()
        }
        signalMonitor = monitor
        monitor.startMonitoring()

    }

    override fun detach() {
        super.detach()
        // signalMonitor is null until initSerial runs, so detaching before that only detaches the
        // view.
        signalMonitor?.stopMonitoring()
        // The port outlives this presenter: it stops posting to it.
        LockBoardSerial.getInstance().setOnSerialDataListener(null)
    }

    /**
     * An error ends the subscription, so onError subscribes again by calling this method, which
     * registers a new disposable each time.
     */
    private fun serialObserver() {


        val disposable = EventBus.observe(EventBean::class.java)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : ErrorSubscriber<EventBean>(null) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    serialObserver()
                }

                override fun onNext(event: EventBean) {
                    // UPDATE_STATUS events carry a DownloadBean and MQTT_DATA events carry the
                    // payload as a JSON String; other event ids are ignored.
                    if (event.eventId === EventEnum.UPDATE_STATUS) {
                        val info = event.obj as DownloadBean
                        view?.onDownloadProgress(info)
                    } else if (event.eventId === EventEnum.MQTT_DATA) {
                        val data = event.obj as String
                        // Tags other than the six handled here are ignored.
                        when (event.tag) {
                            "sds" -> {
                                // Replies with the same CDS message that the onProgress ticker
                                // sends every 120 ticks.
                                MqttManager.publish(MqttData.getCDS())
                            }

                            "sri" -> {
                                val info =
                                    Gson().fromJson(data, DeviceInfo::class.java)
                                // Stored in preferences before the view is told, so getDevice
                                // already returns the new info.
                                prefHelper.device = info
                                view?.onDeviceInfoReceived(info)
                            }

                            "bcc" -> {
                                val info =
                                    Gson().fromJson(data, PriceConfig::class.java)
                                // Gson.fromJson returns null for an empty payload, and the !! then
                                // throws NullPointerException; the same holds for the MiniOpera
                                // below.
                                savePriceConfig(info!!)

                            }

                            "sre" -> {
                                val bean = Gson()
                                    .fromJson(data, UploadBean::class.java)
                                // A null bean from an empty payload is dropped without telling the
                                // view.
                                if (bean != null) {
                                    view?.onUpgradeChecked(bean)
                                }
                            }

                            "srr" -> {
                                val opera = Gson()
                                    .fromJson(data, MiniOpera::class.java)
                                view?.onMiniOperaReceived(opera!!)
                            }

                            "sro" -> {
                                // A missing box_id looks up box 0; use methods 5 and 6 run whether
                                // or not a box is found.
                                val sro = Gson().fromJson(data, SRO::class.java)
                                val entity =
                                    dbHelper.getBoxById(sro.box_id ?: 0)
                                // Resetting all doors or all boxes names no box.
                                when (sro.use_method) {
                                        5 -> {//重置所有
                                            BoxController.resetAllDoors()
                                            val recorder = BoxRecorder
                                            // Both whole-locker actions record box id 0 with no
                                            // size; they differ only in the BoxController call and
                                            // the record type.
                                            recorder.saveRecord(0,
                                                recorder.userVip,
                                                "SERVER", recorder.defaultId,
                                                recorder.useDamage, 0, 0)
                                        }

                                        6 -> {//全部取件
                                            BoxController.resetAllBoxes()
                                            val recorder = BoxRecorder
                                            recorder.saveRecord(0,
                                                recorder.userVip,
                                                "SERVER", recorder.defaultId,
                                                recorder.useForced, 0, 0)
                                        }
                                }
                                if (entity != null) {
                                    // Values other than 1 to 4 do nothing here.
                                    when (sro.use_method) {
                                        1 -> {//开门
                                            // Recorded as useReturn together with the box size.
                                            BoxController.openBox(
                                                entity.guiNum,
                                                entity.openID
                                            )
                                            val recorder = BoxRecorder
                                            recorder.saveRecord(entity.id,
                                                recorder.userVip,
                                                "SERVER", recorder.defaultId,
                                                recorder.useReturn, 0, 0, entity.size)
                                        }

                                        2 -> {//取件
                                            // Saves no record here; the user and the "SERVER"
                                            // source go to releaseBox instead.
                                            BoxController.releaseBox(
                                                entity,
                                                BoxRecorder.userVip,
                                                "SERVER"
                                            )
                                        }

                                        3 -> {//清洁
                                            // Cleaning sets lockStatus 1 and maintenance sets 0;
                                            // addBox writes the entity back so the status
                                            // persists, and each saves its own record type.
                                            entity.lockStatus = 1
                                            dbHelper.addBox(entity)
                                            val recorder = BoxRecorder
                                            recorder.saveRecord(entity.id,
                                                recorder.userVip,
                                                "SERVER", recorder.defaultId,
                                                recorder.useClean, 0, 0, entity.size)
                                        }

                                        4 -> {//维护
                                            entity.lockStatus = 0
                                            dbHelper.addBox(entity)
                                            val recorder = BoxRecorder
                                            recorder.saveRecord(entity.id,
                                                recorder.userVip,
                                                "SERVER", recorder.defaultId,
                                                recorder.useMaintain, 0, 0, entity.size)
                                        }

                                    }
                                }
                                // Shown only when an action ran: a whole-locker one, or one on a box found.
                                if (sro.use_method in 5..6 || (entity != null && sro.use_method in 1..4))
                                    // For example, use_method 3 with an unknown box_id runs
                                    // nothing and shows no toast, while use_method 5 with the same
                                    // id resets all doors and shows it.
                                    MessageToaster.show(App.context, "Server operation successful")

                            }
                        }
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Each call starts another one-second ticker, added to the presenter's disposables; i only
     * goes to super.
     */
    override fun onProgress(i: Int) {
        super.onProgress(i)
        // interval(0, 1) emits 0 at once, so tick 0 hides loading and sends a heartbeat and a CDS
        // message together; after that loading is hidden every 2 ticks, heartbeats go every 50 and
        // CDS every 120, so tick 100 sends a heartbeat only and tick 600 sends both.
        val disposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.schedulerTransformer())
                .subscribe { aLong: Long ->
                    view?.showError(DateUtil.format())
                    if (aLong % 2 == 0L) {
                        view?.hideLoading()
                    }
                    if (aLong % 50 == 0L) {
                        MqttManager.publish(
                            MqttData.getHeart(
                                macAddress ?: "",
                                signalName ?: "",
                                signalStrength
                            )
                        )
                    }
                    if (aLong % 120 == 0L) {
                        MqttManager.publish(MqttData.getCDS())
                    }
                }
        addDisposable(disposable)
    }

    /**
     * For each size 1 to 4, the first configList entry with that size supplies the small, mid, big
     * or lock unit price and maximum; later duplicates and other sizes are ignored, and a size
     * with no entry, or a null list, leaves those PriceBean fields at their defaults.
     */
    private fun savePriceConfig(config: PriceConfig) {
        val bean = PriceBean()
        bean.timeType = config.type
        bean.payType = config.payType
        bean.beginTime = config.beginTime
        bean.beginPrice = config.beginPrice
        // Example: entries of size 2 with price 3, size 1 with price 2, then size 2 with price 5
        // give small price 2 and mid price 3, and leave big and lock at their defaults.
        var small: ConfigList? = null
        if (config.configList != null) {
            for (entry in config.configList!!) {
                if (entry.size == 1) {
                    small = entry
                    break
                }
            }
        }
        if (small != null) {
            bean.smallPrice = small.chargeUnitPrice
            bean.smallMax = small.maxPrice
        }
        var mid: ConfigList? = null
        if (config.configList != null) {
            for (entry in config.configList!!) {
                if (entry.size == 2) {
                    mid = entry
                    break
                }
            }
        }
        if (mid != null) {
            bean.midPrice = mid.chargeUnitPrice
            bean.midMax = mid.maxPrice
        }
        var big: ConfigList? = null
        if (config.configList != null) {
            for (entry in config.configList!!) {
                if (entry.size == 3) {
                    big = entry
                    break
                }
            }
        }
        if (big != null) {
            bean.bigPrice = big.chargeUnitPrice
            bean.bigMax = big.maxPrice
        }
        var lock: ConfigList? = null
        if (config.configList != null) {
            for (entry in config.configList!!) {
                if (entry.size == 4) {
                    lock = entry
                    break
                }
            }
        }
        if (lock != null) {
            bean.lockPrice = lock.chargeUnitPrice
            bean.lockMax = lock.maxPrice
        }
        // Written once at the end, after all four sizes are resolved.
        prefHelper.price = bean
    }

    fun loadBoxes(guiNum: Int): List<BoxBean> {
        return dbHelper.getBoxesByGuiNum(guiNum)
    }

    fun saveBoxes(boxBeans: List<BoxBean>) {
        dbHelper.addBoxes(boxBeans)
    }

    fun getConfig(): ConfigBean? {
        return prefHelper.configBean
    }

    fun getDevice(): DeviceInfo? {
        return prefHelper.device
    }

    fun findUserByCard(cardNum: String): UserBean? {
        return dbHelper.getUserByCard(cardNum)
    }

    fun findBoxBySize(size: String): BoxBean? {
        // The pick also depends on AppConfig.boxFilter(), so the same size can give different
        // boxes under different settings.
        return dbHelper.
        pickAvailableBox(size, AppConfig.boxFilter())
    }

    /**
     * A getter, so every read queries the repository again instead of caching a count.
     */
    val guiCount: Int
        get() = dbHelper.countGuis()
}
