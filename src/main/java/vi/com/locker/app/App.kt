/*
 * Application entry point that prepares process-wide services before any component runs.
 * attachBaseContext forces the "zh" locale and calls AppInit before onCreate. onCreate then stores
 * the singleton, runs AppSetup, starts Koin, turns logging off, and initialises the screen
 * adapter, activity tracking and the SDK. exitApp and onTerminate release MQTT, activities and
 * serial resources in a fixed order.
 */
package vi.com.locker.app

import android.app.Application
import android.content.Context
import app.AppInit
import app.AppSetup
import app.di.getModule
import app.rx.AppLogger
import app.rx.LocaleHelper
import app.rx.ScreenAdapter
import serial.LockBoardSerial
import app.signal.SdkInitializer
import com.vi.vioserial.COMSerial
import device.DeviceSession
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import vi.com.locker_base.helper.component.ActivityTracker
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.UserBean

class App : Application() {
    companion object {
        lateinit var instance: App
        /**
         * instance is lateinit, so reading context before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        val context: Context get() = instance.applicationContext

        /**
         * The user is forwarded to DeviceSession, and null is accepted.
         */
        fun setCurrentUser(bean: UserBean?) { DeviceSession.setUser(bean) }
    }

    private fun configureKoin(app: App, builder: KoinApplication) {
        builder.androidContext(app)
        builder.modules(getModule())
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped so that resources resolve in Chinese whatever the device
        // locale is.
        super.attachBaseContext(LocaleHelper.setLanguage(base, "zh"))
        AppInit.init(this)
    }

    /**
     * Connections are closed and activities finished before the process is killed, because nothing
     * runs after killProcess.
     */
    fun exitApp() {
        AppLogger.error("APP", "onTerminate")
        MqttManager.disconnect()
        ActivityTracker.finishAll()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned first so that the initialisers below can read App.context.
        instance = this

        AppSetup.setup(this)
        // Koin starts only after AppSetup, so setup code cannot obtain Koin-provided dependencies.
        startKoin { configureKoin(this@App, this) }

        AppLogger.setEnabled(false)

        ScreenAdapter.init(this, 720f)
        ActivityTracker.register(this)
        SdkInitializer.getInstance().init(applicationContext)

    }

    /**
     * Android calls onTerminate only in emulated process environments, so serial cleanup here is
     * not reached on production devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        LockBoardSerial.getInstance().release()
        COMSerial.instance().close("/dev/ttyS0")
    }
}
