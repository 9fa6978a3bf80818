/*
 * Binds each GuiBean to a row of number, an in-use checkbox image, box count and the two names.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vi.com.locker_base.model.bean.GuiBean
import vi.com.locker_set.R

/** One row per cabinet: in use, box count, Chinese and English names, each tappable. */
class FuguiSetAdapter : BaseQuickAdapter<GuiBean, BaseViewHolder>(R.layout.item_fugui_set) {
    init {
        // The checkbox, count and both names each report taps separately; the number cell is not
        // registered, so it never reports one.
        addChildClickViewIds(R.id.mIvCheck, R.id.mTvCount, R.id.mTvZHName, R.id.mTvENName)
    }

    override fun convert(holder: BaseViewHolder, item: GuiBean) {
        holder.getView<TextView>(R.id.mTvNum).text = item.id.toString()
        // The platform's stock checkbox drawables stand for isUse, checked when the cabinet is in
        // use.
        holder.getView<ImageView>(R.id.mIvCheck).setImageResource(
            if (item.isUse) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
        holder.getView<TextView>(R.id.mTvCount).text = item.boxCount.toString()
        holder.getView<TextView>(R.id.mTvZHName).text = item.name
        holder.getView<TextView>(R.id.mTvENName).text = item.enName
    }
}
