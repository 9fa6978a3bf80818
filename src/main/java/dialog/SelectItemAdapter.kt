package dialog

import android.widget.ImageView
import android.widget.TextView
import app.locker.util.MutablePair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vi.com.locker_set.R

/**
 * The options of ItemSelectDialog, each with its name and a check when selected (select 1). It
 * ticks copies, so a cancelled dialog leaves the caller's choices as they were.
 */
class SelectItemAdapter(items: List<MutablePair>) :
    BaseQuickAdapter<MutablePair, BaseViewHolder>(R.layout.item_select, items.map { MutablePair(it.name, it.index, it.select) }.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: MutablePair) {
        holder.getView<TextView>(R.id.mTvName).text = item.name
        holder.getView<ImageView>(R.id.mIvCheck).setImageResource(
            if (item.select == 1) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
    }
}
