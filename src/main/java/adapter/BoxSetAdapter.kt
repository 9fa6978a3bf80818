/*
 * Turns each box's stored codes into row text. Size codes become size labels, the function number
 * picks an entry of the use-type array, and the lock and door flags become status words. The
 * adapter handles no taps itself; it only registers which child views report them.
 */
package adapter

import android.widget.TextView
import app.config.AppConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_set.R

/** One row per box: number, size, function, use, door, and the admin actions on it. */
class BoxSetAdapter : BaseQuickAdapter<BoxBean, BaseViewHolder>(R.layout.item_box_set) {
    init {
        // Clicks on these six views go to the adapter's item-child click listener, not the row
        // click; a view not listed here reports nothing.
        addChildClickViewIds(R.id.boxtype, R.id.getfee, R.id.openit, R.id.clearit, R.id.lockorunlock, R.id.mTvFunc)
    }

    override fun convert(holder: BaseViewHolder, item: BoxBean) {
        val res = holder.itemView.resources
        holder.getView<TextView>(R.id.boxtotalnum).text = item.id.toString()
        // An unknown size code is shown exactly as stored, and a null size as empty text.
        holder.getView<TextView>(R.id.boxtype).text = when (item.size) {
            "BIG" -> res.getString(R.string.text_box_big)
            "MIDDLE" -> res.getString(R.string.text_box_middle)
            "SMALL" -> res.getString(R.string.text_box_small)
            "LOCK" -> res.getString(R.string.text_box_lock)
            else -> item.size ?: ""
        }
        val funcs = res.getStringArray(R.array.array_box_use_type)
        // Function 2 shows entry 1 and function 3 shows entry 2; anything else, including the
        // default 1, falls to entry 0. The array therefore needs at least three entries.
        holder.getView<TextView>(R.id.mTvFunc).text = when (item.func) {
            AppConfig.funcSecond() -> funcs[1]
            AppConfig.funcThird() -> funcs[2]
            else -> funcs[0]
        }
        val use = res.getString(if (item.isUse) R.string.text_bs_in_use else R.string.text_bs_free)
        // Any nonzero lockStatus counts as locked, so a free, locked box reads as the free text,
        // then " / ", then the locked text.
        holder.getView<TextView>(R.id.boxstatus).text =
            if (item.lockStatus == 0) use else use + " / " + res.getString(R.string.text_bs_locked)
        holder.getView<TextView>(R.id.boxdoorstatus).text =
            res.getString(if (item.doorStatus == 0) R.string.text_f_door_open else R.string.text_f_door_close)
        // The button offers the opposite of the current state: "lock" when lockStatus is 0,
        // "unlock" otherwise.
        holder.getView<TextView>(R.id.lockorunlock).text =
            res.getString(if (item.lockStatus == 0) R.string.text_bs_lock else R.string.text_bs_unlock)
    }
}
