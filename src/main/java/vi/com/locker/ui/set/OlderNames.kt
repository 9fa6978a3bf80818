package vi.com.locker.ui.set

import android.view.View
import app.locker.util.MutablePair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import device.DeviceSession
import dialog.VioDialogFragment
import dialog.ItemSelectDialog
import toast.MessageToaster
import vi.com.locker.app.App

// The screens of this package are an older twin of the settings screens (vi.com.locker_set.ui):
// no route or menu reaches them. They call the live classes by the names of their generation;
// each name below is one of those calls, pointed at the live member that does the job. Names used
// by one screen only are at the end of that screen's file.

/** The base classes: the twins name the presenter and the view beside the binding. */
typealias BaseActivity<V, P, B> = app.mvp.BaseActivity<B>
typealias BaseViewBindingActivity<B> = app.mvp.BaseBindingActivity<B>

/** The logged-in user, kept by DeviceSession (App.setCurrentUser sets it). */
internal fun App.Companion.getCurrentUser() = DeviceSession.getUser()
internal fun App.Companion.currentUser() = DeviceSession.getUser()
internal fun App.Companion.currentUsername() = DeviceSession.getUser()?.userName

/** The toast helper, called without a context. */
internal fun MessageToaster.show(msg: String?) = show(App.context, msg)
internal fun MessageToaster.showError(msg: String?) = showNotice(App.context, msg)

// The adapter library's members, by their obfuscated letters.
internal fun <T> BaseQuickAdapter<T, *>.P(list: Collection<T>?) = setList(list)
internal fun BaseQuickAdapter<*, *>.Q(listener: OnItemChildClickListener) = setOnItemChildClickListener(listener)
internal fun BaseQuickAdapter<*, *>.t(position: Int): Any? = getItemOrNull(position)
internal fun <T> BaseQuickAdapter<T, *>.n(): List<T> = data
internal fun <T> BaseQuickAdapter<T, *>.N(position: Int, item: T) = setData(position, item)
internal fun BaseQuickAdapter<*, *>.M(position: Int) = removeAt(position)

// The input dialog (VioDialogFragment). Its negative button is the one that confirms and hands
// over the typed text, so the twins' confirm ("positive") goes there and their cancel on the other.
private fun ((View?, String?) -> Unit).onView(): (View, String?) -> Unit = { v, s -> this(v, s) }

internal fun VioDialogFragment.Builder.setPositiveButton(text: String?, onClick: (View?, String?) -> Unit) =
    setNegative(text, onClick.onView())
internal fun VioDialogFragment.Builder.setNegativeButton(text: String?, onClick: ((View?, String?) -> Unit)?) =
    setPositive(text, onClick?.onView())
internal fun VioDialogFragment.Builder.positive(text: String?, onClick: (View?, String?) -> Unit) =
    setPositiveButton(text, onClick)
internal fun VioDialogFragment.Builder.negative(text: String?, onClick: ((View?, String?) -> Unit)?) =
    setNegativeButton(text, onClick)
internal fun VioDialogFragment.Builder.title(title: String?) = setTitle(title)
internal fun VioDialogFragment.Builder.content(message: String?) = setMessage(message)
internal fun VioDialogFragment.Builder.message(message: String?) = setMessage(message)
internal fun VioDialogFragment.Builder.setEditable(editable: Boolean) = setInputVisible(editable)
internal fun VioDialogFragment.Builder.setContent(text: String?) = setInputText(text)
internal fun VioDialogFragment.Builder.defaultText(text: String?) = setInputVisible(true).setInputText(text)
internal fun VioDialogFragment.Builder.inputType(type: Int) = setInputType(type)

// The list dialog (ItemSelectDialog).
internal fun ItemSelectDialog.Builder.setData(items: List<MutablePair>?) = setItems(items)
internal fun ItemSelectDialog.Builder.setOnConfirm(onConfirm: (MutableList<MutablePair>?) -> Unit) =
    setCallback { onConfirm(it?.toMutableList()) }
