/*
 * Binds each InfoCategory's name and selected flag to its row's text view. toggleSelect flips the
 * model's flag and redraws only that row.
 */
package com.ixvatia.qmct.component

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvatia.qmct.R

/**
 * The interest categories; a picked one shows selected.
 */
class InfoCategoryAdapter : BaseQuickAdapter<InfoCategory, BaseViewHolder>(R.layout.item_info_category) {

    override fun convert(holder: BaseViewHolder, item: InfoCategory) {
        holder.getView<TextView>(R.id.tvCategory).apply {
            text = item.name
            isSelected = item.isSelected
        }
    }

    fun toggleSelect(position: Int) {
        // position must be within data. The flag lives in the item, so it survives rebinding and
        // scrolling.
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }
}
