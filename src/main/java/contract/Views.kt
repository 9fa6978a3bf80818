package contract

import app.mvp.MvpView
import vi.com.locker.model.bean.DownloadBean
import vi.com.locker_base.model.bean.CP2
import vi.com.locker_base.model.bean.CP3
import vi.com.locker_base.model.bean.DeviceInfo
import vi.com.locker_base.model.bean.MiniOpera
import vi.com.locker_base.model.bean.UploadBean

// The screens' side of each presenter: what a presenter calls on the screen it is attached to.

/** The launch screen, driven by MainPresenter. */
interface MainView : MvpView {
    fun showImei(imeiStr: String)
    fun onPermissionRefused()
    fun toMain()
}

/** The home screen, driven by SerialPresenter. */
interface PresenterView : MvpView {
    fun onSignalChanged(signalName: String?, signalStrength: Int)
    fun onDownloadProgress(downloadBean: DownloadBean)
    fun onDeviceInfoReceived(device: DeviceInfo?)
    fun onUpgradeChecked(uploadBean: UploadBean)
    fun onMiniOperaReceived(miniOpera: MiniOpera)
}

/** Screens that show box counts; LockerPresenter calls refresh when the boxes change. */
interface LockView : MvpView {
    fun refresh()
}

interface CountdownView : MvpView

interface TipsCountdownView : MvpView

interface EventView : MvpView

interface ClockView : MvpView

/** A screen counting down with BoxPresenter: the seconds left as text, then the end. */
interface CountdownStatusView : MvpView {
    fun showStatus(status: String?) {}

    fun onCountdownFinished() {}
}

/** The barcode screen (store or take out by a scanned code). */
interface ScanView : CountdownStatusView {
    fun onEmpty() {}
}

/** The payment screen: the QR codes the back-end sends (cp2), then a successful payment (cp3). */
interface PayQrView : CountdownStatusView {
    fun showQrCodes(cp: CP2?)

    fun onPaymentSuccess(cp3: CP3)
}
