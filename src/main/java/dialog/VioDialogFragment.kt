/*
 * Shows a centred dialog with an optional title, message, text input and two buttons, all
 * configured from a Builder. Builder.create puts the Builder on a new fragment. Once onCreateView
 * has inflated the binding, initViews copies the Builder's values into the views. Each button
 * click goes through a companion helper, which calls the matching listener and then dismisses the
 * fragment. The binding is valid only between onCreateView and onDestroyView.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.mvp.BaseDialogFragment
import vi.com.locker_base.R
import vi.com.locker_base.databinding.DialogVioBinding

class VioDialogFragment : BaseDialogFragment(BaseDialogFragment.DialogPosition.CENTER, true) {
    /**
     * This is set only by Builder.create. A fragment made any other way has a null builder, and
     * initViews then leaves the inflated views untouched.
     */
    private var builder: Builder? = null
    private var binding: DialogVioBinding? = null
    
    private val layoutRes = R.layout.dialog_vio
    override fun getThemeResId() = R.style.BaseDialogStyle
    
    /**
     * Reading this throws if the view has not been created yet or has already been destroyed,
     * because binding is then null.
     */
    private val viewBinding: DialogVioBinding
        get() = binding!!
    
    override fun initViews() {
        builder?.also {
            if (it.title.isNullOrEmpty()) {
                // An empty title becomes INVISIBLE, which keeps its space in the layout. An empty
                // message becomes GONE and collapses.
                viewBinding.titleText.visibility = View.INVISIBLE
            } else {
                viewBinding.titleText.visibility = View.VISIBLE
                viewBinding.titleText.text = it.title
            }
            if (!it.message.isNullOrEmpty()) {
                viewBinding.messageText.text = it.message
                viewBinding.messageLayout.visibility = View.VISIBLE
            } else {
                viewBinding.messageLayout.visibility = View.GONE
            }
            if (it.isInputVisible) {
                viewBinding.inputEdit.visibility = View.VISIBLE
                viewBinding.inputEdit.hint = it.hint
                if (!it.inputText.isNullOrEmpty()) viewBinding.inputEdit.setText(it.inputText)
                // The value -1 is the Builder's default and leaves the layout's own input type in
                // place.
                if (it.inputType != -1) viewBinding.inputEdit.inputType = it.inputType
            } else {
                viewBinding.inputEdit.visibility = View.GONE
            }
            if (it.positiveText.isNullOrEmpty()) {
                viewBinding.positiveButton.visibility = View.GONE
            } else {
                viewBinding.positiveButton.visibility = View.VISIBLE
                viewBinding.positiveButton.text = it.positiveText
                // The click lambda captures this Builder and this fragment, so the listener runs
                // on the Builder that configured the dialog.
                viewBinding.positiveButton.setOnClickListener { v ->
                    onConfirmClick(it, this, v)
                }
            }
            if (it.negativeText.isNullOrEmpty()) {
                viewBinding.negativeButton.visibility = View.GONE
            } else {
                viewBinding.negativeButton.visibility = View.VISIBLE
                viewBinding.negativeButton.text = it.negativeText
                // This button goes to the helper that reads the text field, so only the negative
                // listener receives the typed text.
                viewBinding.negativeButton.setOnClickListener { v ->
                    onInputConfirmClick(it, this, v)
                }
            }
        }
    }
    
    override fun initListeners() {
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before viewBinding is read in the next line. The root is
        // not attached to the container and is returned through contentView instead.
        binding = DialogVioBinding.inflate(inflater, container, false)
        setContentView(viewBinding.root)
        setContext(activity)
        return contentView
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is gone.
        binding = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    
    /**
     * Every property has a private setter, so values change only through the chained setters, and
     * each setter returns the same Builder.
     */
    class Builder {
        var title: String? = null
            private set
        var message: String? = null
            private set
        var positiveText: String? = null
            private set
        var negativeText: String? = null
            private set
        var isInputVisible = false
            private set
        var hint: String? = null
            private set
        var inputText: String? = null
            private set
        var inputType = -1
            private set
        var negativeListener: ((View, String?) -> Unit)? = null
            private set
        var positiveListener: ((View, String?) -> Unit)? = null
            private set
        
        fun setTitle(title: String?) = apply { this.title = title }
        
        fun setMessage(message: String?) = apply { this.message = message }
        
        fun setInputVisible(inputVisible: Boolean) = apply { isInputVisible = inputVisible }
        
        fun setInputText(inputText: String?) = apply { this.inputText = inputText }
        
        fun setInputType(inputType: Int) = apply { this.inputType = inputType }
        
        /**
         * A null or empty text hides the button in initViews, whatever the listener is.
         */
        fun setPositive(positiveText: String?, positiveListener: ((View, String?) -> Unit)?) =
            apply {
                this.positiveText = positiveText
                this.positiveListener = positiveListener
            }
        
        fun setNegative(negativeText: String?, negativeListener: ((View, String?) -> Unit)?) =
            apply {
                this.negativeText = negativeText
                this.negativeListener = negativeListener
            }
        
        fun show(fm: FragmentManager) {
            create().show(fm, "VioDialog")
        }
        
        fun create(): DialogFragment {
            return VioDialogFragment().apply {
                // The Builder lives only in a field and is never saved in arguments.
                // retainInstance keeps this same instance when the activity is recreated, so the
                // field survives.
                retainInstance = true
                builder = this@Builder
            }
        }
    }
    
    companion object {
        private fun onConfirmClick(builder: Builder, fragment: VioDialogFragment, v: View) {
            // The positive listener always receives null as its text, even when the input field is
            // shown.
            builder.positiveListener?.invoke(v, null)
            fragment.dismiss()
        }
        
        private fun onInputConfirmClick(builder: Builder, fragment: VioDialogFragment, v: View) {
            // The input field is read only when a negative listener exists, and the dialog is
            // dismissed in either case. The read is done at click time, while the view and its
            // binding still exist.
            if (builder.negativeListener != null) {
                val inputText = with(fragment.viewBinding) { inputEdit.text.toString() }
                builder.negativeListener?.invoke(v, inputText)
            }
            fragment.dismiss()
        }
    }
}
