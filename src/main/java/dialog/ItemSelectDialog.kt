/*
 * Shows a centered dialog that lists MutablePair items for single or multiple choice and hands the
 * adapter's item list back to a callback. Builder collects the title, mode, items and callback,
 * and build creates the fragment and attaches itself to it. initViews later reads that builder to
 * set up the title, the Done button and the adapter. The choice is stored in each item as a select
 * flag of 1 or 0, so the callback gets the whole list, not only the chosen items. The view binding
 * exists only from onCreateView to onDestroyView.
 */
package dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.SelectItemDialogBinding
import app.locker.util.MutablePair
import app.mvp.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import vi.com.locker_set.R

class ItemSelectDialog  : BaseDialogFragment(BaseDialogFragment.DialogPosition.CENTER, false, false) {
    private var adapter: SelectItemAdapter? = null
    private val layoutRes: Int = R.layout.dialog_select_item
    private val styleRes = R.style.BaseDialogStyle
    private var viewBinding:SelectItemDialogBinding? = null
    /**
     * Non-null view of viewBinding; reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = viewBinding!!
    /**
     * Set only by Builder.build. It holds all content and the callback, so initViews and the click
     * handlers all read from it.
     */
    private var builder: Builder? = null
    override fun getThemeResId(): Int {
         return this.styleRes
    }

    override fun initListeners() {

    }
    override fun initViews() {
        // builder is set only by Builder.build; without it the views keep their layout defaults
        // and no clicks are wired.
        val builder = this.builder?:return
        // TextUtils.isEmpty treats null and "" alike; INVISIBLE keeps the title's space in the
        // layout.
        if (TextUtils.isEmpty(builder.getTitle())) {
            binding.mTvTitle.visibility = View.INVISIBLE
        } else {
            binding.mTvTitle.visibility = View.VISIBLE
            binding.mTvTitle.setText(builder.getTitle());
        }
        // Done is needed only in multi-select, because single-select reports on the tap itself.
        if (builder.isMultiSelect()) {
            binding.mBtnDone.visibility = View.VISIBLE
        } else {
            binding.mBtnDone.visibility  = View.GONE
        }
        // When items is null no adapter is attached, so the list stays empty and item clicks never
        // fire.
        builder.getItems()?.let{
            adapter = SelectItemAdapter(it)
            binding.recycleView.adapter = adapter
            adapter?.setOnItemClickListener{ adapter, view, position ->
                onItemClick(builder, adapter, view, position)
            }
        }
        binding.close.setOnClickListener(View.OnClickListener { v: View -> onCancelClick(v) })
        binding.mBtnDone.setOnClickListener(View.OnClickListener { v: View -> onConfirmClick(builder, v) })
    }
    private fun onItemClick(builder: Builder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position no longer in the data, and such clicks are
        // ignored.
        val item: MutablePair = this.adapter?.getItemOrNull(position) ?: return
        if (!builder.isMultiSelect()) {
            // Single choice: select only this item, report and close
            this.adapter?.data?.forEach { it.setSelect(0) }
            item.setSelect(1)
            // Every row may change here, while a multi-select toggle touches only one row and uses
            // notifyItemChanged.
            this.adapter?.notifyDataSetChanged()
            // The whole list is passed, and callers find the choice by its flag. With items A, B
            // and C, tapping B yields flags 0, 1, 0.
            builder.getCallback()?.invoke(this.adapter?.data)
            // Dismissing 100 ms later gives the refreshed selection a chance to be drawn before
            // the dialog closes.
            binding.recycleView.postDelayed(this::dismissLater, 100)
            return
        }
        // Toggle: a row at 1 goes to 0 and any other value goes to 1.
        if (item.getSelect() == 1) {
            item.setSelect(0)
        } else {
            item.setSelect(1)
        }
        this.adapter?.notifyItemChanged(position)
    }
    private fun dismissLater() {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Closes without calling the callback. Flags already toggled in multi-select stay set on
        // the item objects.
        dismiss();
    }
    private fun onConfirmClick(builder: Builder, view: View) {
        val items:  List<MutablePair>? = this.adapter?.data
        // Passes every item with its current flags, or null when no adapter was created.
        builder.getCallback()?.invoke(items)
        dismiss();
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the base class receives the root through setContentView
        // and returns it as contentView.
        this.viewBinding =  SelectItemDialogBinding.inflate(inflater, container, false)
        setContentView(binding.root)
        setContext(activity)
        return contentView

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; binding must not be read after this.
        this.viewBinding = null
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    class Builder {
        private var title: String? = null
        private var multiSelect = false
        private var items:  List<MutablePair>? = null
        private var callback: ((List<MutablePair>?) -> Unit)? = null
        fun build(): DialogFragment {
            val dialog =  ItemSelectDialog()
            // A retained instance survives configuration changes, so the builder field, which is
            // not saved in any bundle, stays attached.
            dialog.setRetainInstance(true)
            dialog.builder = this
            return dialog
        }
         fun getItems():  List<MutablePair>? {
            return this.items
        }

        fun getCallback(): ((List<MutablePair>?) -> Unit)? {
            return this.callback
        }
        fun getTitle(): String? {
            return this.title
        }

        fun isMultiSelect(): Boolean {
            return this.multiSelect
        }
        fun setMultiSelect(multiSelect: Boolean): Builder {
            this.multiSelect = multiSelect
            return this
        }

        fun setItems( items:  List<MutablePair>?): Builder {
            this.items = items
            return this
        }

        fun setCallback( callback: ((List<MutablePair>?) -> Unit)?): Builder {
            this.callback = callback
            return this
        }
        fun setTitle( title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * Builds a new dialog on every call and shows it under the fixed tag.
         */
        fun show( fm: FragmentManager) {
             build().show(fm, "ItemSelectDialog")
        }
    }
}
