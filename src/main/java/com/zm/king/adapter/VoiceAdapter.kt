/*
 * Shows the list passed in without copying it. Each row loads its image with 8-pixel rounded
 * corners and picks its icon from the open flag, and clicks go to the single listener.
 */
package com.zm.king.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zm.base.ext.loadImage
import com.zm.king.bean.HWVoiceBean
import com.zm.module_hw.R
import com.zm.module_hw.databinding.ItemVoiceHwBinding

/**
 * Grid of the listen-more screen over the list it is given: name, image and the open or closed icon.
 */
class VoiceAdapter(private val list: ArrayList<HWVoiceBean>) :
    RecyclerView.Adapter<VoiceAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int)
    }

    class ViewHolder(val binding: ItemVoiceHwBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until set, so clicks before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemVoiceHwBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.voiceName.text = item.name
        holder.binding.voiceImage.loadImage(item.image, 8)
        // Only an open value of 1 shows voice_open. Any other value shows voice_close.
        holder.binding.voiceIcon.setImageResource(if (item.open == 1) R.mipmap.voice_open else R.mipmap.voice_close)
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so it follows
            // moved items. It can be NO_POSITION while the holder is being removed.
            onItemClickListener?.onItemClick(it, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = list.size
}
