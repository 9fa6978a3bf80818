package app

import app.data.LockerRepository
import com.alibaba.android.arouter.launcher.ARouter
import device.DeviceSession
import app.di.getModule
import java.util.concurrent.ExecutorService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import vi.com.locker_base.model.db.AppDatabase
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/** Koin with the app's own module over the test's application, and the database reset after. */
object TestApp {
    val repo: LockerRepository get() = GlobalContext.get().get()
    val prefs: ImplPreferencesHelper get() = GlobalContext.get().get()

    fun start() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(getModule()) }
    }

    /** Waits until the repository has run the writes queued on its executor. */
    fun flush() {
        val executor = LockerRepository::class.java.getDeclaredField("executor")
        executor.isAccessible = true
        (executor.get(repo) as ExecutorService).submit {}.get()
    }

    /**
     * Each test gets a fresh application while the process singletons stay: log out, close and drop
     * the database, stop Koin, and let ARouter take the next test's application.
     */
    fun stop() {
        DeviceSession.setUser(null)
        flush()
        stopKoin()
        val instance = AppDatabase::class.java.getDeclaredField("instance")
        instance.isAccessible = true
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        for (cls in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            cls.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
