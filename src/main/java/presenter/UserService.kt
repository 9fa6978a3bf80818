package presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.UserBean

/** Adds an admin user; names are unique. */
class UserService(private val repository: LockerRepository) : BasePresenter<MvpView>() {
    fun isUserExist(name: String?): Boolean = repository.isUserNameExists(name)

    fun addUser(user: UserBean) = repository.addUser(user)
}
