/*
 * Shows one row per HwVoiceEntity group, with its typename as a title and its typelist in a nested
 * HwVoiceAdapter list. The shared state is the isplay flags on TypeListEntity. A click on an inner
 * item clears every other flag in all groups, toggles the clicked one through MusicPlayer, and
 * then rebinds all rows so the icons redraw.
 */
package com.zm.king.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzx.starrysky.SongInfo
import com.zm.king.bean.HwVoiceEntity
import com.zm.king.bean.TypeListEntity
import lib.music.player.MusicPlayer
import utils.ResUtils

class HwHomeAdapter(
    context: Context
) : BaseQuickAdapter<HwVoiceEntity, BaseViewHolder>(ResUtils.getLayoutRes(context, "item_hw_home")) {

    /**
     * A flag of 0 becomes 1 and plays a SongInfo built from the entity's id and voice URL. Any
     * other value becomes 0 and stops playback.
     */
    private fun togglePlay(voiceEntity: TypeListEntity){
        if(voiceEntity.isplay==0){
            voiceEntity.isplay = 1
            val infoNew = SongInfo()
            infoNew.songId = voiceEntity.id.toString()
            infoNew.songUrl = voiceEntity.voice
            MusicPlayer.play(infoNew)
        }else {
            voiceEntity.isplay = 0
            MusicPlayer.stop()
        }
    }


    override fun convert(holder: BaseViewHolder, item: HwVoiceEntity) {
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context,"tvTitle"))?.text = item.typename
        // A new inner adapter is built on every bind, so a rebind rebuilds each nested list from
        // the current flags.
        val adapter = HwVoiceAdapter(context)
        holder.getView<RecyclerView>(ResUtils.getIdRes(context,"rvVoice"))?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter.setList(item.typelist)
        adapter.setOnItemClickListener(object : OnItemClickListener {


            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // reset the play state of every voice except the clicked one
                data.forEachIndexed {
                        // The group index is compared with holder.layoutPosition, which is read at
                        // click time, and position indexes this group's typelist; only that one
                        // pair keeps its flag, so togglePlay sees its previous state.
                        index, voiceEntity ->
                    voiceEntity.typelist.forEachIndexed { index1, typeListEntity ->
                        if(index!= holder.layoutPosition || index1!=position){
                            typeListEntity.isplay = 0
                        }
                    }
                }
                togglePlay(item.typelist[position])
                // Rebinds the outer list, which also redraws groups whose flags were just cleared.
                notifyDataSetChanged()


            }

        })

    }

}
