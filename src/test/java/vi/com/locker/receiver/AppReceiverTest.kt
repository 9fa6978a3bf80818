/*
 * Checks the app's manifest-registered package receiver: of four package broadcasts, only
 * ACTION_PACKAGE_REPLACED for this app's own package starts an activity, and that activity is
 * LaunchActivity with ACTION_MAIN.
 */
package vi.com.locker.receiver

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vi.com.locker.ui.main.LaunchActivity

/** The package broadcasts reach the manifest's receiver; only this app's replacement restarts it. */
@RunWith(RobolectricTestRunner::class)
class AppReceiverTest {
    @After
    fun tearDown() = app.TestApp.stop()

    @Test
    fun replacingThisAppRestartsItsLaunchScreen() {
        val app = RuntimeEnvironment.getApplication()
        // As Android delivers them: to the receiver the manifest registers for each action.
        fun broadcast(action: String, pkg: String) {
            val intent = Intent(action, Uri.parse("package:$pkg"))
            // single() fails the test unless exactly one receiver matches, and onReceive is called
            // directly with the application as context.
            shadowOf(app).getReceiversForIntent(intent).single().onReceive(app, intent)
        }
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "other.app")
        broadcast(Intent.ACTION_PACKAGE_ADDED, app.packageName)
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "other.app")
        // Another app's replacement or removal, and this app being added, start nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        broadcast(Intent.ACTION_PACKAGE_REPLACED, app.packageName)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.ACTION_MAIN, started.action)
    }
}
