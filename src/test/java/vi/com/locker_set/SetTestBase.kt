package vi.com.locker_set

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.LockerRepository
import com.alibaba.android.arouter.launcher.ARouter
import device.DeviceSession
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_base.model.db.AppDatabase
import vi.com.locker_base.model.prefs.ImplPreferencesHelper
import java.util.concurrent.ExecutorService

/** The settings screens as the app opens them: by ARouter path, behind a logged-in admin. */
abstract class SetTestBase {
    val repo: LockerRepository get() = GlobalContext.get().get()
    val prefs: ImplPreferencesHelper get() = GlobalContext.get().get()

    @After
    fun tearDown() = app.TestApp.stop()

    fun loginAs(name: String, group: String) = UserBean(name, "pw", null, "", group).also { DeviceSession.setUser(it) }

    /** Waits until the repository's writer thread has run what was handed to it. */
    fun flush() = app.TestApp.flush()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Navigates as the app does and starts the screen ARouter asked for. */
    fun <T : Activity> open(path: String): T {
        ARouter.getInstance().build(path).navigation()
        return open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Starts the screen an intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    fun <T : Activity> T.click(id: Int): T = apply { findViewById<View>(id)!!.performClick(); idle() }

    /** Taps a view in a row of the screen's list. */
    fun Activity.clickRow(list: Int, position: Int, id: Int) {
        val rv = findViewById<RecyclerView>(list)!!
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps a button of the dialog on top (VioDialogFragment's or ItemSelectDialog's). */
    fun AppCompatActivity.clickDialog(id: Int) {
        val dialog = supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
        dialog.dialog!!.findViewById<View>(id)!!.performClick()
        idle()
    }
}
