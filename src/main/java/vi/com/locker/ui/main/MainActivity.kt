/*
 * The locker's home screen, which routes users and remote commands to the matching flows. The two
 * buttons open the deposit and collect screens. Each serial frame is logged, and a frame that
 * matches a stored user's card logs that user into the settings menu. Each device read tick asks
 * one board at a time for its door states, and the JSON reply updates the stored boxes. The screen
 * also shows network signal, download progress and upgrade results, and turns remote store or take
 * commands into box actions with a result published back. Listeners are registered in setupViews
 * and removed in onDestroy.
 */
package vi.com.locker.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.vi.vioserial.COMSerial
import com.vi.vioserial.listener.OnComDataListener
import app.rx.AppLogger
import app.rx.AppUtils
import app.rx.BoxRecorder
import app.rx.DateUtil
import app.rx.EventPoster
import contract.PresenterView
import app.rx.BoxController
import app.rx.LocaleHelper
import app.databinding.ActivityMainBinding
import devicelistener.DeviceListener
import devicemonitor.DeviceMonitor
import vi.com.locker.model.bean.DownloadBean
import app.mvp.BaseActivity
import org.koin.android.ext.android.inject
import app.presenter.SerialPresenter
import util.getServicePhone
import util.isSuccessResponse
import vi.com.locker.R
import vi.com.locker.app.App
import vi.com.locker.service.UpdateService
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.EventEnum
import vi.com.locker_base.model.bean.MiniOpera
import vi.com.locker_base.model.bean.MqttData
import vi.com.locker_base.model.bean.UploadBean
import vi.com.locker_set.ui.BoxSetActivity
import toast.MessageToaster
import widget.SerialLogger

/**
 * 主页面
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), PresenterView, OnComDataListener, DeviceListener {

    /**
     * Board number queried by the last read tick. It starts at 0, so the first tick asks for board
     * 1.
     */
    private var readCount = 0
    private var idleCount = 0

    private val tapWindowMillis = 3_000L
    private val tapLimit = 3
    /**
     * Uptimes of the last tapLimit title taps, oldest first. For example, taps at 1000, 2500 and
     * 3900 ms give 3900 - 1000 = 2900, which is within 3000, so the settings login opens.
     */
    private val tapTimes = LongArray(tapLimit)

    /**
     * Returning here clears any card-logged user. The service phone text is rebuilt from the
     * current config each time the screen shows.
     */
    override fun onResume() {
        super.onResume()
        App.setCurrentUser(null)
        idleCount = 0

        refreshConfigText()
    }

    /** 创建View */
    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /** 获取控制器实例 */
    override fun getPresenter(): SerialPresenter = serialPresenter

    /**
     * Resolved through Koin on first use, which happens when setupViews calls getPresenter().
     */
    private val serialPresenter: SerialPresenter by inject()

    /** 设置控制器 */
    override fun setupPresenter() {}

    /** 初始化 View */
    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // The serial port is initialised before this screen registers as a serial listener further
        // down.
        getPresenter().initSerial(this)
        getPresenter().onProgress(0)
        // The name stays empty when there is no config.
        binding.mTvHotelName.text = getPresenter().getConfig()?.zhName
        refreshConfigText()
        binding.tvVersion.text = "${resources.getString(R.string.text_vsno)}: V${AppUtils.getVersionName(this)}"

        //设备信息初始化
        MqttManager.publish(MqttData.getDeviceInfo())

        // comDataBack now receives every serial frame until onDestroy removes the listener.
        COMSerial.instance().addDataListener(this)

        // Makes this screen the receiver of read ticks, door status JSON, signal changes and
        // remote commands until onDestroy unregisters it.
        DeviceMonitor.get().register(this)

        setupClickListeners()

        // onDeviceInfoReceived has an empty body here, so this call changes nothing on screen.
        onDeviceInfoReceived(getPresenter().getDevice())
    }

    /** 配置语言 */
    override fun attachBaseContext(newBase: Context?) {
        // Every context of this screen is forced to Chinese. A null base context is passed on to
        // super as null.
        val context = newBase?.let { LocaleHelper.setLanguage(it, "zh") }
        super.attachBaseContext(context)
    }

    /** 销毁 */
    override fun onDestroy() {
        super.onDestroy()
        COMSerial.instance().removeDataListener(this)
        DeviceMonitor.get().unregister(this)
        SerialLogger.release()
    }

    /** 初始化点击事件 */
    private fun setupClickListeners() {
        //进入设置界面
        binding.mTvTitle.setOnClickListener(::handleSecretTap)

        binding.tvCun.setOnClickListener(::openSelectSize)

        binding.tvQu.setOnClickListener(::openInputPwd)
    }

    //3秒内连续点击3次，进入设置登录界面
    private fun handleSecretTap(v: View) {
        // Shifts the window one slot left, dropping the oldest tap so the newest can go in the
        // last slot.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapLimit - 1)
        tapTimes[tapLimit - 1] = SystemClock.uptimeMillis()

        // Compares the newest tap with the oldest of the three kept.
        if (tapTimes[tapLimit - 1] - tapTimes[0] <= tapWindowMillis) {
            ARouter.getInstance().build("/set/login").navigation()
        }
    }

    /**
     * 寄物
     */
    private fun openSelectSize(v: View) {
        startActivity(Intent(this, SelectSizeActivity::class.java))
    }

    /** 取物 */
    private fun openInputPwd(v: View) {
        Intent(this, InputPwdActivity::class.java).apply {
            // Value 1 marks the collect flow. In ReadCardActivity the same key with value 1 opens
            // a box by card.
            putExtra("center_type", 1)
            startActivity(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshConfigText() {
        binding.mTvKf.text = getServicePhone(this, getPresenter().getConfig())
    }

    override fun comDataBack(com: String, hexData: String) {
        // Every frame is logged with time, port and data, even while another screen is on top.
        val text = "<font color=#dd853b>[${DateUtil.currentTime()}]\u3010$com\u3011\u63a5\u6536 DATA = $hexData<font/>"
        SerialLogger.log(text)

        // Card login and washing only react while this screen is in front.
        if (!AppUtils.isTopActivity(this, MainActivity::class.java.simpleName)) {
            return
        }

        AppLogger.error("Vi", "isSuccess  ===>>  $hexData")

        // A card that matches a user sets them as current user and opens the settings menu. The
        // wash check below still runs for the same frame.
        var user = getPresenter().findUserByCard(hexData)
        if (user != null) {
            MessageToaster.show(this, "登录成功！")
            App.setCurrentUser(user)
            ARouter.getInstance().build("/set/menu").navigation()
        }

        //可用卡
        if (hexData.isSuccessResponse()) {
            val config = getPresenter().getConfig()
            if (config?.isWash == true) {
                BoxController.startWash(this)
            }
        }
    }

    /**
     * Doors are queried only while the home, box setting or size selection screen is on top.
     */
    override fun onReadTick() {
        //读卡
        if (!AppUtils.isTopActivity(this, MainActivity::class.java.simpleName)
            && !AppUtils.isTopActivity(this, BoxSetActivity::class.java.simpleName)
            && !AppUtils.isTopActivity(this, SelectSizeActivity::class.java.simpleName)
        ) {
            return
        }

        // The count cycles from 1 to the cabinet count. With 4 cabinets it goes 1, 2, 3, 4, 1. If the
        // cabinet count is 0 or less, it stays at 1.
        if (++readCount > getPresenter().guiCount)
            readCount = 1
        DeviceMonitor.get().queryDoors(readCount)

        AppLogger.error("Vi", "readCount==>$readCount")
    }

    /**
     * Status 0 means a download in progress. A progress of 42 shows "42%", while 100 or any other
     * status hides the label.
     */
    override fun onDownloadProgress(downloadBean: DownloadBean) {
        if (downloadBean.status == 0) {
            if (downloadBean.progress < 100) {
                binding.mTvDownload.visibility = View.VISIBLE
                binding.mTvDownload.text = "${downloadBean.progress}" + "%"
            } else {
                binding.mTvDownload.visibility = View.GONE
            }
        } else {
            binding.mTvDownload.visibility = View.GONE
        }
    }

    /**
     * An update starts only when the remote version code is higher than the installed one, for
     * example 12 over 11. An empty URL stops it with a warning. A running UpdateService, checked
     * by its class name string, is not started twice.
     */
    override fun onUpgradeChecked(uploadBean: UploadBean) {
        if (uploadBean.versionCode > AppUtils.getVersionCode(this)) {
            if (TextUtils.isEmpty(uploadBean.url)) {
                MessageToaster.showWarning(this, "软件升级失败，下载链接为空")
                return
            }
            if (!AppUtils.isServiceRunning(this, "vi.com.locker.service.UpdateService")) {
                val intent = Intent(getActivity(), UpdateService::class.java)
                intent.putExtra("url", uploadBean.url)
                intent.putExtra("versionNo", uploadBean.versionCode)
                startService(intent)
            } else {
                MessageToaster.showWarning(this, "应用下载中...")
            }
        } else {
            MessageToaster.show(this, "已经是最新版本了")
        }
    }

    /**
     * Expects SubPCB plus keys D1 to Dn, where n is the number of boxes loaded for that board. For
     * example, {"SubPCB":2,"D1":0,"D2":1} gives the first box status 0 and the second 1. A missing
     * key throws before saveBoxes, so nothing from that reply is stored.
     */
    override fun onDoorStatusJson(jsonObject: String) {
        AppLogger.error("Vi", "jsonObject = ${jsonObject}")
        try {
            val root = JsonParser().parse(jsonObject).asJsonObject
            val pcb = root.get("SubPCB").asInt
            AppLogger.error("Vi", "pcb = ${pcb}")
            var list = getPresenter().loadBoxes(pcb)
            if (list.isEmpty() == false) {
                //遍历保存门状态
                for (i in list.indices) {
                    val doorStatus = root.get("D${i + 1}").asInt

                    var box = list[i]
                    box.doorStatus = doorStatus
                }
                getPresenter().saveBoxes(list)

                // Posted after saving, so listeners see the new door states.
                EventPoster.postEvent(EventEnum.UPDATE_LOCK)
            }
        } catch (e: Exception) {
            AppLogger.error("Vi", "door status not read: $e")
        }
    }

    @SuppressLint("WrongViewCast")
    override fun onSignalChanged(
        signalName: String?,
        signalStrength: Int
    ) {
        // -1 means no network. An unknown signal name still shows the strength, but with the error
        // icon.
        if (signalStrength != -1) {
            val iconRes = when (signalName) {
                "WiFi" -> R.mipmap.ic_signal_wifi
                "Mobile" -> R.mipmap.ic_signal_xinhao
                "Ethernet" -> R.mipmap.ic_signal_eth
                else -> R.mipmap.ic_signal_error
            }
            binding.mIvSignal.setImageResource(iconRes)
            binding.mTvSignal.text = "$signalStrength"
        } else {
            binding.mIvSignal.setImageResource(R.mipmap.ic_signal_error)
            binding.mTvSignal.text = "无网络"
        }
    }

    /**
     * Used here to show the time text passed by the presenter.
     */
    override fun showError(time: String?) {
        binding.mTvTime.text = time
    }

    override fun onDeviceInfoReceived(device: DeviceInfo?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rebuilds the screen. onDestroy unregisters the listeners, and setupViews registers them
        // again.
        recreate() // ✅ 触发 Activity 重启
    }

    /**
     * Replies use getCrr(type, code, box index, result, sn), where result is 0 on success and 1 on
     * failure. Index -1 marks an empty code or an unknown type, and -2 marks no free box.
     */
    override fun onMiniOperaReceived(miniOpera: MiniOpera) {
        val boxCode = miniOpera.code?.trim().orEmpty()
        if (boxCode.isEmpty()) {
            MqttManager.publish(MqttData.getCrr(miniOpera.type, "", -1, 1, miniOpera.sn))
            return
        }

        // Type 1 stores into a free box of the requested size. Type 2 opens the box holding the
        // code.
        if (miniOpera.type == 1) {
            // 柜子尺寸编号转换为类型
            val boxSize = when (miniOpera.size) {
                // Size 3 maps to BIG. Any size other than 2, 3 or 4 falls back to SMALL.
                2 -> "MIDDLE"
                3 -> "BIG"
                4 -> "LOCK"
                else -> "SMALL"
            }
            val box = getPresenter().findBoxBySize(boxSize);
            if (box != null) {
                // The remote code becomes both key number and password, and the trimmed sn (empty
                // if null) goes into func3.
                box.keyNum = boxCode
                box.password = boxCode
                box.func3 = miniOpera.sn?.trim().orEmpty()
                // The open is recorded before the tips screen and the success reply.
                BoxController.recordOpen(box, boxCode, BoxRecorder.userGuest, BoxRecorder.openByApp)
                Intent(this, TipsBoxActivity::class.java).run {
                    putExtra("it_data", box)
                    putExtra("center_type", 0)
                    startActivity(this)
                }
                MqttManager.publish(MqttData.getCrr(miniOpera.type, boxCode, box.id, 0, miniOpera.sn))
            } else {
                MqttManager.publish(MqttData.getCrr(miniOpera.type, boxCode, -2, 1, miniOpera.sn))
                val noBoxText = resources.getString(R.string.text_no_box)
                MessageToaster.show(App.instance, noBoxText)
            }
        } else if (miniOpera.type == 2) {
            val index = BoxController.openBox(this, boxCode, BoxRecorder.userGuest, BoxRecorder.openByApp)
            // A negative index from openBox means no box was opened, which is reported with result
            // 1.
            val failed = index < 0
            MqttManager.publish(MqttData.getCrr(miniOpera.type, boxCode, index, if (failed) 1 else 0, miniOpera.sn))
        } else {
            MqttManager.publish(MqttData.getCrr(miniOpera.type, boxCode, -1, 1, miniOpera.sn))
        }
    }
}
