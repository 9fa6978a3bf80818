/*
 * Fills each record row by asking RecordTextUtils for the time, use-type, user, box-size and
 * description text. The adapter itself only joins those pieces and places them in the views.
 */
package adapter

import android.widget.TextView
import app.locker.util.RecordTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_set.R

/** One row per use record: time, kind of use, user, box and what happened. */
class RecordAdapter : BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.item_record) {
    override fun convert(holder: BaseViewHolder, item: RecordBean) {
        val context = holder.itemView.context
        holder.getView<TextView>(R.id.logtime).text = RecordTextUtils.formatTime(item)
        holder.getView<TextView>(R.id.logtype).text = RecordTextUtils.getBoxUseTypeText(item, context)
        // Joins the user-type label and the name, or its default, with one space.
        holder.getView<TextView>(R.id.loguser).text =
            RecordTextUtils.getUserTypeText(item, context.resources) + " " + RecordTextUtils.getUserNameOrDefault(item)
        // Gives the box number, a space, then the size label; for box 12 the cell starts with "12
        // ".
        holder.getView<TextView>(R.id.logbox).text =
            item.boxNum.toString() + " " + RecordTextUtils.getBoxSizeText(item, context.resources)
        holder.getView<TextView>(R.id.log).text = RecordTextUtils.buildRecordDescription(item, context)
    }
}
