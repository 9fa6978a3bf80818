package app

import app.data.LockerRepository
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

    /** Each test gets a fresh application, so the database singleton is closed and dropped. */
    fun stop() {
        flush()
        stopKoin()
        val instance = AppDatabase::class.java.getDeclaredField("instance")
        instance.isAccessible = true
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }
}
