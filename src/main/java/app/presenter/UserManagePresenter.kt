/*
 * Gives the user screen its calls straight to LockerRepository, with no state or caching of its
 * own.
 */
package app.presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.UserBean

/** The stored admin users: list, bind a card, delete. */
class UserManagePresenter(private val repository: LockerRepository) : BasePresenter<MvpView>() {
    fun getUserList(): List<UserBean> = repository.allUsers

    /**
     * Asks the repository whether some stored user already holds this card.
     */
    fun isCardBound(card: String?): Boolean = repository.isUserCodeExists(card)

    fun updateUser(user: UserBean?) = repository.addUser(user)

    fun deleteUser(name: String) = repository.removeUserByName(name)
}
