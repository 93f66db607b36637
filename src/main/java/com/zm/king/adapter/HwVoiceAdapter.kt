/*
 * Binds one TypeListEntity to a row whose views are found by name through ResUtils. The row shows
 * the name, author and tag, a background image, a speaker icon and a rank badge. The icon only
 * reflects isplay; HwHomeAdapter changes that flag and triggers the rebind.
 */
package com.zm.king.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zm.base.ext.loadImage
import com.zm.king.bean.TypeListEntity
import com.zm.yrts.R
import utils.ResUtils

class HwVoiceAdapter(
    context: Context
) : BaseQuickAdapter<TypeListEntity, BaseViewHolder>(ResUtils.getLayoutRes(context, "item_hw_voice")) {



    /**
     * Every view is set on each call because holders are reused for other items.
     */
    override fun convert(holder: BaseViewHolder, item: TypeListEntity) {
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tvTitle"))?.text = item.name
        holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivBg"))?.loadImage(item.image, 6)
        // A value of 0 shows the closed icon, and any other value shows the open one, matching the
        // 0/1 states set by togglePlay.
        if(item.isplay==0){
            holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivVoice"))?.setImageResource(R.mipmap.voice_close)
        }else{
            holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivVoice"))?.setImageResource(R.mipmap.voice_open)

        }

        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tvAuthor"))?.text = item.author
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tvTag"))?.text = item.tag

        // Only the first two rows get a level badge; other rows clear it, so a recycled view
        // keeps no earlier badge.
        if(holder.layoutPosition==0){
            // The badge depends on layoutPosition alone, not on any item field, so the top two
            // rows get it whatever item they hold.
            holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivLevel"))?.setImageResource(ResUtils.getBitmapRes(context,"hw_level1"))
        }else if(holder.layoutPosition==1){
            holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivLevel"))?.setImageResource(ResUtils.getBitmapRes(context,"hw_level2"))
        }else{
            holder.getView<AppCompatImageView>(ResUtils.getIdRes(context,"ivLevel"))?.setImageDrawable(null)
        }

    }

}
