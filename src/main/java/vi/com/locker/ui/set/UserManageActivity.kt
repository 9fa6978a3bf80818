/*
 * Lists users from the presenter in a RecyclerView, lets the signed-in user delete other users and
 * lets them bind a card to their own account. setupViews must run before onResume, because
 * loadUsers dereferences userAdapter with !!. onResume reloads the list each time the screen comes
 * back, including after AddUserActivity. Card binding opens ReadCardActivity with request code
 * 100, and the result returns through onActivityResult. That method writes the card to
 * selectedUser unless the presenter reports the card as already bound.
 */
package vi.com.locker.ui.set

import vi.com.locker.ui.main.ReadCardActivity
import app.presenter.UserManagePresenter
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.UserListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.android.ext.android.inject
import app.binding.UserManageBinding
import vi.com.locker.R
import device.DeviceSession
import vi.com.locker_base.model.bean.UserBean
import toast.MessageToaster

class UserManageActivity : BaseActivity<Any, UserManagePresenter, UserManageBinding>() {

    private var userAdapter: UserListAdapter? = null
    private lateinit var mUserBean: UserBean
    /**
     * Set just before the card reader opens, so onActivityResult knows which user to update.
     */
    private var selectedUser: UserBean? = null

    private val viewModel: UserManagePresenter by inject()

    private fun onBackClick(view: View) = finish()

    private fun onAddUserClick(view: View) {
        startActivity(Intent(this, AddUserActivity::class.java))
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A position with no item ends the handler without any action.
        val user = adapter.getItemOrNull(position) as UserBean? ?: return

        when (view.id) {
            R.id.mTvCard -> {
                // Users are matched by userName, and a card can be bound only to the signed-in
                // user's own row.
                if (user.userName == mUserBean.userName) {
                    selectedUser = user
                    val intent = Intent(this, ReadCardActivity::class.java)
                    intent.putExtra("center_type", 2)
                    // Request code 100 must match the check in onActivityResult.
                    startActivityForResult(intent, 100)
                } else {
                    MessageToaster.show(this.resources.getString(R.string.text_um_bind_only))
                }
            }
            R.id.mBtnDelete -> {
                // Deleting one's own account is refused.
                if (user.userName == mUserBean.userName) {
                    MessageToaster.show(resources.getString(R.string.text_um_delete_self))
                } else {
                    viewModel.deleteUser(user.userName)
                    // The row is removed from the adapter directly, so the list stays in step
                    // without a reload.
                    userAdapter?.removeAt(position)
                    MessageToaster.show(resources.getString(R.string.text_um_delele_success))
                }
            }
        }
    }

    private fun bindClicks() {
        binding.mBtnBack.setOnClickListener { onBackClick(it) }
        binding.mBtnAdd.setOnClickListener { onAddUserClick(it) }
    }

    private fun loadUsers() {
        val users = viewModel.getUserList()
        Log.e("Vi", "SIZE = $users")
        userAdapter!!.setList(users)
    }

    override fun getPresenter(): UserManagePresenter {
        return viewModel
    }

    override fun setupPresenter() {
    }

    override fun createBinding(): UserManageBinding = UserManageBinding.inflate(layoutInflater)

    override fun setupViews() {
        bindClicks()
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        userAdapter = UserListAdapter()
        binding.mRecyclerView.adapter = userAdapter
        // Needs a signed-in user; the !! throws otherwise.
        mUserBean = DeviceSession.getUser()!!
        userAdapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // A successful result must carry an intent with card_number; data!! throws if the
            // intent is missing.
            val cardNumber = data!!.getStringExtra("card_number")
            if (viewModel.isCardBound(cardNumber)) {
                MessageToaster.show(resources.getString(R.string.text_um_bind_fail))
            } else {
                selectedUser!!.idCard = cardNumber
                viewModel.updateUser(selectedUser)
                MessageToaster.show(resources.getString(R.string.text_um_bind_success))
                // Reloads so the list shows the newly bound card.
                loadUsers()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadUsers()
    }
}
