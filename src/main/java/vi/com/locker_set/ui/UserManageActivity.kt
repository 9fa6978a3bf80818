/*
 * Lists users and lets the signed-in user bind a card to their own account and delete other users.
 * The injected presenter supplies the list and does the card check, update and delete. Binding
 * runs as a round trip: a tap on the own row's card field stores pendingUser and starts
 * ReadCardActivity with request 100. onActivityResult then writes the returned card number and
 * reloads. Deleting removes the row from the adapter directly, and the whole list is reloaded on
 * every onResume.
 */
package vi.com.locker_set.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.UserListAdapter
import app.binding.UserManageBinding
import device.DeviceSession
import app.mvp.BaseActivity
import app.mvp.MvpView
import app.presenter.UserManagePresenter
import toast.MessageToaster
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.android.ext.android.inject
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_set.R

@Route(path = "/set/user_manage")
class UserManageActivity  : BaseActivity<UserManageBinding>(), MvpView {

    private var adapter: UserListAdapter? = null
    private var currentUser: UserBean? = null

    /**
     * Resolved lazily by Koin on first use.
     */
    private val userManager : UserManagePresenter by inject()

    override fun getPresenter(): UserManagePresenter {
        return userManager
    }

    override fun createBinding(): UserManageBinding {
        return UserManageBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindListeners()

        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = UserListAdapter()
        binding.mRecyclerView.adapter = adapter

        // Read once at setup. Permission checks below compare rows with it by userName only.
        currentUser = DeviceSession.getUser()

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }
    // User whose card is bound when the card number comes back
    private var pendingUser: UserBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when starting the card reader in onItemChildClick.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val cardNo = data!!.getStringExtra("card_number")
            // If the presenter reports the card as already bound, the user is left unchanged.
            if (getPresenter().isCardBound(cardNo)) {
                MessageToaster.show(this, resources.getString(R.string.text_um_bind_fail))
                return
            }
            pendingUser!!.idCard = cardNo
            getPresenter().updateUser(pendingUser);

            MessageToaster.show(this, resources.getString(R.string.text_um_bind_success))
            // Reloads so the new card shows. onResume reloads once more right after this returns.
            refreshList()
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val user = adapter.getItemOrNull(position) as UserBean?
        if (user == null) return
        if (view.id == R.id.mTvCard) {
            // Only the signed-in user's own row may start card binding.
            if (user.userName != currentUser?.userName) {
                MessageToaster.show(this, resources.getString(R.string.text_um_bind_only))
                return
            }
            pendingUser = user
            startActivityForResult(Intent(this, vi.com.locker.ui.main.ReadCardActivity::class.java).putExtra("center_type", 2), 100)
        } else if (view.id == R.id.mBtnDelete) {
            // The signed-in user cannot delete their own entry.
            if (user.userName == currentUser?.userName) {
                MessageToaster.show(this, resources.getString(R.string.text_um_delete_self))
                return
            }

            getPresenter().deleteUser(user.userName)
            // Removes the row in place without reloading; position is the one the click reported.
            this.adapter?.removeAt(position)
            MessageToaster.show(this, resources.getString(R.string.text_um_delele_success))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    private fun refreshList() {
        val userList = getPresenter().getUserList()
        Log.e("Vi", "SIZE = ${userList}")
        // setList replaces all rows with the presenter's current list.
        adapter!!.setList(userList)
    }
    private fun bindListeners() {
        binding.mBtnBack.setOnClickListener(View.OnClickListener { view -> onBackClick(view) })
        binding.mBtnAdd.setOnClickListener(View.OnClickListener { view -> onAddUserClick(view) })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddUserClick(view: View) {
        // When the add screen closes, onResume reloads the list, so the new user appears.
        ARouter.getInstance().build("/set/add_user").navigation()
    }

    /**
     * Left empty; the presenter comes from injection rather than being created here.
     */
    override fun setupPresenter() {
    }
}
