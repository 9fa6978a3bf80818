package contract

import app.mvp.MvpView

/** The box list screen: reloads its rows from the store. */
interface BoxSetView : MvpView {
    fun refresh()
}
