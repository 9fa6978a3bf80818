package app.presenter

import app.data.LockerRepository
import app.mvp.BasePresenter
import app.mvp.MvpView
import vi.com.locker_base.model.bean.UserBean

/** The admin login: a stored user by name and password, or by the card bound to it. */
class LoginPresenter(private val repository: LockerRepository) : BasePresenter<MvpView>() {
    fun login(name: String, pwd: String): UserBean? = repository.getUserByCredentials(name, pwd)

    fun loginByCard(card: String?): UserBean? = if (card.isNullOrEmpty()) null else repository.getUserByCard(card)
}
