package vi.com.locker.app

import android.app.Application
import android.content.Context
import app.AppInit
import app.AppSetup
import app.di.getModule
import app.locale.LocaleWrapper
import app.rx.AppLogger
import app.rx.ScreenAdapter
import app.resource.ResourceReleaser
import app.signal.SdkInitializer
import com.vi.vioserial.COMSerial
import h4.b_2
import vi.com.locker_base.helper.component.ActivityTracker
import vi.com.locker_base.helper.component.MqttManager
import vi.com.locker_base.model.bean.UserBean

class App : Application() {
    companion object AppCompanion {
        lateinit var instance: App
        private var currentUser: UserBean? = null

        fun setCurrentUser(bean: UserBean?) { currentUser = bean }
    }

    private fun configureKoin(app: App, builder: b_2) {
        f4.a_2.a(builder, app)
        builder.f(getModule())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(base, "zh"))
        AppInit.init(this)
    }

    fun exitApp() {
        AppLogger.error("APP", "onTerminate")
        MqttManager.disconnect()
        ActivityTracker.finishAll()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        AppSetup.setup(this)
        i4.a_2.a { builder -> configureKoin(this, builder) }

        AppLogger.setEnabled(false)

        ScreenAdapter.init(this, 720f)
        ActivityTracker.register(this)
        SdkInitializer.getInstance().init(applicationContext)

    }

    override fun onTerminate() {
        super.onTerminate()
        ResourceReleaser.get().release()
        COMSerial.instance().close("/dev/ttyS0")
    }
}
