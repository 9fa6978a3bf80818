/*
 * Binds each UserBean to a row. The password cell never shows the stored value.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import vi.com.locker_base.model.bean.UserBean
import vi.com.locker_set.R

/** One row per admin user: name, password (hidden), phone, group, card; bind and delete taps. */
class UserListAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_user) {
    init {
        addChildClickViewIds(R.id.mTvCard, R.id.mBtnDelete)
    }

    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.getView<TextView>(R.id.mTvName).text = item.userName
        // Every row shows the same six asterisks, whatever the password is.
        holder.getView<TextView>(R.id.mTvPwd).text = "******"
        holder.getView<TextView>(R.id.mTvPhone).text = item.phone
        holder.getView<TextView>(R.id.mTvGroup).text = item.group
        // A null or empty idCard shows the bind prompt in place of a number, and this cell is one
        // of the two tap targets.
        holder.getView<TextView>(R.id.mTvCard).text =
            if (item.idCard.isNullOrEmpty()) holder.itemView.resources.getString(R.string.text_um_card_bind) else item.idCard
    }
}
