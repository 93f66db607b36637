/*
 * Shows a vertical list of voice entries read from a bundled JSON asset. When the fragment first
 * becomes visible, it sets up the RecyclerView with a linear layout, a 10dp transparent divider
 * and the lazily built adapter. It then reads voicedata.json from assets, parses it with Gson into
 * a list and hands that list to the adapter. The lazy adapter and decoration need the fragment to
 * be attached to an activity when they are first used.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zm.base.BaseFragment
import com.zm.base.adapter.MyDecoration
import com.zm.king.adapter.HwHomeAdapter
import com.zm.king.bean.HwVoiceEntity
import com.zm.yrts.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import lib.core.app.util.DensityUtils
import lib.base.core.log.TagLogger
import utils.ResUtils

class HwHomeFragment : BaseFragment() {

    private val hwHomeAdapter: HwHomeAdapter by lazy {
        HwHomeAdapter(activity!!)
    }

    /**
     * Rows are spaced by a transparent divider 10dp tall, converted to pixels on first use.
     */
    private val itemDecoration: MyDecoration by lazy {
        MyDecoration().setDividerColor(ContextCompat.getColor(activity!!, R.color.transparent))
            .setDividerSize(DensityUtils.dp2px(10f))
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks are
     * dropped. On an IOException it logs the error and returns whatever was read so far, which may
     * be an empty string.
     */
    private fun readAssetText(fileName: String): String {
        val stringBuilder = java.lang.StringBuilder()
        try {
            val inputStream = activity?.assets?.open(fileName)
            val isr = InputStreamReader(inputStream, "UTF-8")
            val br = BufferedReader(isr)
            var line: String? = null
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            br.close()
            isr.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResUtils.getLayoutRes(context, "fragment_hw_home"), container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context, "rvHome"))?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            addItemDecoration(itemDecoration)
            adapter = hwHomeAdapter
        }
        // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
        // Gson builds HwVoiceEntity objects instead of generic maps.
        val type = object : TypeToken<List<HwVoiceEntity>>() {}.type
        // Gson yields null for empty input, which makes this non-null assignment throw.
        val item: List<HwVoiceEntity> = Gson().fromJson(readAssetText("voicedata.json"), type)
        TagLogger.d("VoiceTag", "item=$item")
        hwHomeAdapter.setList(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
