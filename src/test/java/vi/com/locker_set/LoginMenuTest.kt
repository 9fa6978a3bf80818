/*
 * Covers LoginActivity and MenuActivity. Password and card logins are checked against users stored
 * in the repository, with DeviceSession holding whoever logged in. For given roles, the menu's
 * enabled entries and the screens it starts are checked. Started activities are read from the
 * Robolectric shadows of the application or of the login screen.
 */
package vi.com.locker_set

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.EditText
import android.widget.TextView
import device.DeviceSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_set.ui.LoginActivity
import vi.com.locker_set.ui.MenuActivity

@RunWith(RobolectricTestRunner::class)
class LoginMenuTest : SetTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Fills both fields, presses login and returns the screen so calls can be chained.
     */
    private fun LoginActivity.type(name: String, pwd: String) = apply {
        findViewById<EditText>(R.id.mEtName)!!.setText(name)
        findViewById<EditText>(R.id.mEtPwd)!!.setText(pwd)
        click(R.id.mBtnLogin)
    }

    /**
     * Empty fields, a wrong password and the service account's former built-in password (no fixed
     * password is set on this device) are refused; a stored user's password opens the menu.
     */
    @Test
    fun loginByPassword() {
        // The third argument is the card number, left null so this user can log in only by
        // password.
        repo.addUser(UserBean("ann", "secret", null, "", "V2"))
        flush()
        val screen = open<LoginActivity>("/set/login")
        screen.type("ann", "")
        // An empty password gives the none-entered toast, not the error toast.
        assertEquals(app.getString(R.string.text_login_none), ShadowToast.getTextOfLatestToast())
        screen.type("ann", "wrong")
        assertEquals(app.getString(R.string.text_login_error), ShadowToast.getTextOfLatestToast())
        screen.type("service_admin", "MASTER_PASSWORD_PLACEHOLDER")
        // No user is set after that attempt.
        assertNull(DeviceSession.getUser())
        screen.type("ann", "secret")
        assertEquals("ann", DeviceSession.getUser()!!.userName)
        // A good password starts MenuActivity and finishes the login screen.
        assertEquals(MenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** The title starts the card reader; the card it returns logs its user in. */
    @Test
    fun loginByCard() {
        // This user's card is CARD01, the number the reader result returns below.
        repo.addUser(UserBean("bob", "pw", "CARD01", "", "V1"))
        flush()
        // Clicking the title starts the card reader for a result, with center_type 2.
        val screen = open<LoginActivity>("/set/login").click(R.id.mTvTitle)
        val reader = shadowOf(screen).nextStartedActivityForResult
        assertEquals("vi.com.locker.ui.main.ReadCardActivity", reader.intent.component!!.className)
        assertEquals(2, reader.intent.getIntExtra("center_type", 0))
        // An OK result carrying card_number CARD01 logs in the user stored with that card.
        shadowOf(screen).receiveResult(reader.intent, Activity.RESULT_OK, Intent().putExtra("card_number", "CARD01"))
        assertEquals("bob", DeviceSession.getUser()!!.userName)
        assertTrue(screen.isFinishing)
    }

    /** A V3 user sees the cabinet, network, port and close entries greyed and disabled. */
    @Test
    fun menuForReceptionUser() {
        // Role V3 is logged in directly, without the login screen.
        loginAs("desk", "V3")
        val menu = open<MenuActivity>("/set/menu")
        for (id in listOf(R.id.mIvFuGui, R.id.mIvNet, R.id.mIvOut, R.id.mIvClose)) {
            assertFalse(menu.findViewById<TextView>(id)!!.isEnabled)
        }
        // The price entry stays enabled for this role.
        assertTrue(menu.findViewById<TextView>(R.id.mIvPrice)!!.isEnabled)
        menu.click(R.id.mTvRecord)
        assertEquals("vi.com.locker_set.ui.RecordActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Close hands over to another launcher; the about entry opens the about screen. */
    @Test
    fun menuCloseAndAbout() {
        loginAs("root", "TOP")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // The home intent is made to resolve to another launcher, so Close has a target to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(home, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other.launcher"; name = "other.launcher.Home" }
        })
        val menu = open<MenuActivity>("/set/menu").click(R.id.mIvClose)
        assertEquals(ComponentName("other.launcher", "other.launcher.Home"), shadowOf(app).nextStartedActivity.component)
        menu.click(R.id.mIvSellService)
        val about = open<Activity>(shadowOf(app).nextStartedActivity)
        // The about screen's version text contains "-V".
        assertTrue(about.findViewById<TextView>(R.id.mTvVersion)!!.text.contains("-V"))
    }
}
