/*
 * Exercises adding, listing and deleting users and binding ID cards through the user screens, with
 * the logged-in admin's group deciding what is allowed. Each check reads the toast shown or the
 * repository after flush().
 */
package vi.com.locker_set

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_set.ui.AddUserActivity
import vi.com.locker_set.ui.UserManageActivity

@RunWith(RobolectricTestRunner::class)
class UserTest : SetTestBase() {
    private fun toast(id: Int) = assertEquals(RuntimeEnvironment.getApplication().getString(id), ShadowToast.getTextOfLatestToast())

    /**
     * Opens a fresh add-user screen per call, fills name and password, picks the level radio
     * button and taps add; flush() lets the repository write land before any check.
     */
    private fun add(name: String, radio: Int) = open<AddUserActivity>("/set/add_user").apply {
        findViewById<EditText>(R.id.mEtName)!!.setText(name)
        findViewById<EditText>(R.id.mEtPwd)!!.setText("pw")
        click(radio).click(R.id.mBtnAdd)
        flush()
    }

    /** An admin adds a user; the same name again, and a level above a V2 admin's, are refused. */
    @Test
    fun addUser() {
        loginAs("boss", "V2")
        add("carl", R.id.radioButton_admin)
        toast(R.string.text_um_add_success)
        // The admin level chosen by a V2 admin is stored as group V2.
        assertEquals("V2", repo.getUserByName("carl").group)
        // A taken name is refused even with another level, and the factory level, above a V2
        // admin's, is refused too, so only the first user is stored.
        add("carl", R.id.radioButton_reception)
        toast(R.string.text_um_add_exist)
        add("dora", R.id.radioButton_factory)
        toast(R.string.text_um_add_error)
        assertEquals(listOf("carl"), repo.allUsers.map { it.userName })
    }

    /** Users are listed; another user is deleted, oneself not; a card is bound once only. */
    @Test
    fun manageUsers() {
        val me = loginAs("boss", "V1")
        repo.addUser(me)
        repo.addUser(UserBean("eve", "pw", "CARD9", "", "V3"))
        flush()
        val screen = open<UserManageActivity>("/set/user_manage")
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter!!.itemCount)
        // Rows are located by each name's position in the repository's user order.
        val rows = repo.allUsers.map { it.userName }
        screen.clickRow(R.id.mRecyclerView, rows.indexOf("boss"), R.id.mBtnDelete)
        toast(R.string.text_um_delete_self)
        screen.clickRow(R.id.mRecyclerView, rows.indexOf("eve"), R.id.mBtnDelete)
        flush()
        assertNull(repo.getUserByName("eve"))

        // With the other user deleted, row 0 is the logged-in user; tapping its card field starts
        // the card reader for a result with center_type 2.
        screen.clickRow(R.id.mRecyclerView, 0, R.id.mTvCard)
        val reader = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2, reader.intent.getIntExtra("center_type", 0))
        shadowOf(screen).receiveResult(reader.intent, Activity.RESULT_OK, Intent().putExtra("card_number", "CARD7"))
        flush()
        assertEquals("CARD7", repo.getUserByName("boss").idCard)
        // Receiving the same card number again is refused with text_um_bind_fail.
        shadowOf(screen).receiveResult(reader.intent, Activity.RESULT_OK, Intent().putExtra("card_number", "CARD7"))
        toast(R.string.text_um_bind_fail)
    }
}
