package vi.com.locker.ui.set

import app.locker.util.MutablePair
import dialog.ItemSelectDialog
import toast.MessageToaster
import vi.com.locker.app.App

// The screens of this package are an older twin of the settings screens (vi.com.locker_set.ui):
// no route or menu reaches them. The few helpers below do more than give a live member another
// name, so the screens keep calling them.

/**
 * The screens name the view and presenter types beside the binding; the live base class takes the
 * binding only, so the first two type arguments are dropped here.
 */
typealias BaseActivity<V, P, B> = app.mvp.BaseActivity<B>

/** The toast helper called without a context: the app's context is passed. */
internal fun MessageToaster.show(msg: String?) = show(App.context, msg)

/** The list dialog's callback, handed a mutable copy of the reported items. */
internal fun ItemSelectDialog.Builder.setOnConfirm(onConfirm: (MutableList<MutablePair>?) -> Unit) =
    setCallback { onConfirm(it?.toMutableList()) }
