/*
 * Shows five four-column grids of voice items, each filled from its own JSON asset, and plays the
 * tapped item through MusicPlayer. onCreateView inflates the layout, binds each RecyclerView to a
 * VoiceAdapter built over one of the five lists, and installs a click listener on it. It then
 * calls loadVoiceData once per grid, synchronously, before returning the view. The open flag on
 * every HWVoiceBean is the state the listeners share: opening one item clears the flag on the
 * other items of its own list and on every item of the other four lists. onItemSelected reuses a
 * single SongInfo for every play.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.SongInfo
import com.zm.base.BaseFragment
import com.zm.king.adapter.VoiceAdapter
import com.zm.king.bean.HWVoiceBean
import com.zm.module_hw.R
import java.io.IOException
import kotlin.text.Charsets
import lib.music.player.MusicPlayer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HwListenMoreFragment : BaseFragment() {

    /**
     * Each RecyclerView and adapter pair is assigned only in onCreateView, so any listener or
     * method that reads them before that point throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var adapter1: VoiceAdapter
    lateinit var recyclerView2: RecyclerView
    lateinit var adapter2: VoiceAdapter
    lateinit var recyclerView3: RecyclerView
    lateinit var adapter3: VoiceAdapter
    lateinit var recyclerView4: RecyclerView
    lateinit var adapter4: VoiceAdapter
    lateinit var recyclerView5: RecyclerView
    lateinit var adapter5: VoiceAdapter
    /**
     * These lists are handed to the adapter constructors, and loadVoiceData fills them with clear
     * and add rather than assigning new lists, so the list each adapter was built with is the one
     * that receives the data.
     */
    var listData1: ArrayList<HWVoiceBean> = arrayListOf()
    var listData2: ArrayList<HWVoiceBean> = arrayListOf()
    var listData3: ArrayList<HWVoiceBean> = arrayListOf()
    var listData4: ArrayList<HWVoiceBean> = arrayListOf()
    var listData5: ArrayList<HWVoiceBean> = arrayListOf()
    /**
     * One SongInfo instance is shared by every click; onItemSelected overwrites only songId and
     * songUrl, so any other field keeps whatever value it last held.
     */
    var songInfo = SongInfo()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        val rootView = inflater.inflate(R.layout.fragment_hw_listenmore, container, false)
        // 初始化第一个 RecyclerView
        recyclerView = rootView.findViewById(R.id.voice1_recycler)
        adapter1 = VoiceAdapter(listData1)
        // The grid uses four columns, so a list of 10 items lays out as rows of 4, 4 and 2.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.adapter = adapter1

        // Clicking a closed item opens it and starts it; clicking the open item closes it and
        // calls MusicPlayer.stop(). Either way every item in the other four lists ends up closed.
        adapter1.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // position indexes directly into listData1, the same list the adapter displays. An
                // open value of 0 means closed, and any other value takes the else branch as open.
                val item = listData1[position]
                if (item.open == 0) {
                    item.open = 1
                    onItemSelected(listData1, itemView, position)
                    // The comparison is by id rather than by index, so another item in this list
                    // with the same id as the clicked one keeps its open value.
                    for (i in listData1.indices) {
                        if (listData1[i].id != item.id) {
                            listData1[i].open = 0
                        }
                    }
                    // notifyDataSetChanged runs once per item inside each loop. A list of 8 items
                    // triggers 8 refreshes, and an empty list triggers none, which is harmless
                    // because it has nothing to redraw.
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                } else {
                    // The close branch does not loop over listData1, because the open branch
                    // already set every other item in it to 0, apart from items that share the
                    // clicked id.
                    item.open = 0
                    MusicPlayer.stop()
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                }
                // The clicked list is refreshed once after either branch, so its changed open
                // flags are redrawn.
                adapter1.notifyDataSetChanged()
            }
        })

        // 初始化第二个 RecyclerView
        recyclerView2 = rootView.findViewById(R.id.voice2_recycler)
        adapter2 = VoiceAdapter(listData2)
        recyclerView2.layoutManager = GridLayoutManager(activity, 4)
        recyclerView2.adapter = adapter2

        // Mirrors the first listener with listData2 as the clicked list: open it and play, or
        // close it and stop, clearing all four other lists either way. It touches adapter1 as well
        // as adapters 3 to 5, which already exist by the time a user can click.
        adapter2.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val item = listData2[position]
                if (item.open == 0) {
                    item.open = 1
                    onItemSelected(listData2, itemView, position)
                    for (i in listData2.indices) {
                        if (listData2[i].id != item.id) {
                            listData2[i].open = 0
                        }
                    }
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                } else {
                    item.open = 0
                    MusicPlayer.stop()
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                }
                adapter2.notifyDataSetChanged()
            }
        })

        // 初始化第三个 RecyclerView
        recyclerView3 = rootView.findViewById(R.id.voice3_recycler)
        adapter3 = VoiceAdapter(listData3)
        recyclerView3.layoutManager = GridLayoutManager(activity, 4)
        recyclerView3.adapter = adapter3

        // Same open-or-close logic as the first two listeners, with listData3 as the clicked list
        // and the other four cleared.
        adapter3.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val item = listData3[position]
                if (item.open == 0) {
                    item.open = 1
                    onItemSelected(listData3, itemView, position)
                    for (i in listData3.indices) {
                        if (listData3[i].id != item.id) {
                            listData3[i].open = 0
                        }
                    }
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                } else {
                    item.open = 0
                    MusicPlayer.stop()
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                }
                adapter3.notifyDataSetChanged()
            }
        })

        // 初始化第四个 RecyclerView
        recyclerView4 = rootView.findViewById(R.id.voice4_recycler)
        adapter4 = VoiceAdapter(listData4)
        recyclerView4.layoutManager = GridLayoutManager(activity, 4)
        recyclerView4.adapter = adapter4

        // Same logic again, with listData4 as the clicked list. A click here clears lists 1, 2, 3
        // and 5.
        adapter4.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val item = listData4[position]
                if (item.open == 0) {
                    item.open = 1
                    onItemSelected(listData4, itemView, position)
                    for (i in listData4.indices) {
                        if (listData4[i].id != item.id) {
                            listData4[i].open = 0
                        }
                    }
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                } else {
                    item.open = 0
                    MusicPlayer.stop()
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData5.indices) {
                        listData5[i].open = 0
                        adapter5.notifyDataSetChanged()
                    }
                }
                adapter4.notifyDataSetChanged()
            }
        })

        // 初始化第五个 RecyclerView
        recyclerView5 = rootView.findViewById(R.id.voice5_recycler)
        adapter5 = VoiceAdapter(listData5)
        recyclerView5.layoutManager = GridLayoutManager(activity, 4)
        recyclerView5.adapter = adapter5

        // Same logic for listData5, clearing lists 1 to 4. The assets are loaded after all five
        // adapters exist, so no listener can run against an unassigned adapter.
        adapter5.setOnItemClickListener(object : VoiceAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val item = listData5[position]
                if (item.open == 0) {
                    item.open = 1
                    onItemSelected(listData5, itemView, position)
                    for (i in listData5.indices) {
                        if (listData5[i].id != item.id) {
                            listData5[i].open = 0
                        }
                    }
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                } else {
                    item.open = 0
                    MusicPlayer.stop()
                    for (i in listData1.indices) {
                        listData1[i].open = 0
                        adapter1.notifyDataSetChanged()
                    }
                    for (i in listData2.indices) {
                        listData2[i].open = 0
                        adapter2.notifyDataSetChanged()
                    }
                    for (i in listData3.indices) {
                        listData3[i].open = 0
                        adapter3.notifyDataSetChanged()
                    }
                    for (i in listData4.indices) {
                        listData4[i].open = 0
                        adapter4.notifyDataSetChanged()
                    }
                }
                adapter5.notifyDataSetChanged()
            }
        })

        // 加载第一个 RecyclerView 的数据
        loadVoiceData(adapter1, listData1, "voice1.json")

        // 加载第二个 RecyclerView 的数据
        loadVoiceData(adapter2, listData2, "voice2.json")

        // 加载第三个 RecyclerView 的数据
        loadVoiceData(adapter3, listData3, "voice3.json")

        // 加载第四个 RecyclerView 的数据
        loadVoiceData(adapter4, listData4, "voice4.json")

        // 加载第五个 RecyclerView 的数据
        loadVoiceData(adapter5, listData5, "voice5.json")

        // All five lists are loaded on the calling thread before the view is returned, so the
        // grids already have data when they are first laid out.
        return rootView
    }

    /**
     * Reads a JSON array from the named asset, replaces the contents of listData with one
     * HWVoiceBean per element, and notifies the adapter. If the asset cannot be read, the
     * IOException is caught and the list is left as it was. Malformed JSON throws from the
     * JSONArray constructor before the clear, so the list is likewise kept.
     */
    private fun loadVoiceData(adapter: VoiceAdapter, listData: ArrayList<HWVoiceBean>, jsonFileName: String) {
        try {
            // 读取 JSON 文件
            val inputStream = activity?.assets?.open(jsonFileName)
            // The buffer is sized from available() and filled with a single read call, then
            // decoded as UTF-8.
            val size = inputStream?.available()
            val buffer = ByteArray(size!!)
            inputStream?.read(buffer)
            inputStream?.close()
            val json = String(buffer, Charsets.UTF_8)

            // 解析 JSON 数据
            try {
                // The asset must hold a top-level array of objects. For example,
                // [{"id":3,"name":"a","image":"b","voice":"c"}] yields one bean with id 3 and open
                // 0.
                val jsonArray = JSONArray(json)
                listData.clear()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val voiceBean = parseVoiceBean(jsonObject)
                    listData.add(voiceBean)
                }

                // 通知适配器更新数据
                if (listData.size == 0) {
                    // An empty array returns here after the clear, so the list becomes empty
                    // without the adapter being notified.
                    return
                }
                adapter.notifyDataSetChanged()
            } catch (e: JSONException) {
                // Parse errors are only printed, so the affected grid is not refreshed.
                e.printStackTrace()
            }
        } catch (e: IOException) {
            // Read errors are also only printed. loadVoiceData never reports failure to
            // onCreateView, and the other grids still load.
            e.printStackTrace()
        }
    }

    /**
     * Builds one bean from one JSON object. optInt gives 0 for a missing or non-numeric id, and
     * optString gives an empty string for a missing key. Because of this, two entries without an
     * id would share id 0 and be treated as the same item by the listeners' id comparison.
     */
    private fun parseVoiceBean(jsonObject: JSONObject): HWVoiceBean {
        val voiceBean = HWVoiceBean()
        voiceBean.id = jsonObject.optInt("id")
        voiceBean.image = jsonObject.optString("image")
        voiceBean.name = jsonObject.optString("name")
        voiceBean.voice = jsonObject.optString("voice")
        // Every loaded item starts closed, so the first tap on any item takes the open-and-play
        // branch.
        voiceBean.open = 0
        return voiceBean
    }

    /**
     * Only the superclass runs here. This method does not stop playback that a click started, and
     * the lateinit views keep pointing at the destroyed layout until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Points the shared SongInfo at the chosen item, using its id as the song id and its voice
     * field as the URL, then plays it with MusicPlayer.play.
     */
    private fun onItemSelected(data: ArrayList<HWVoiceBean>, view: View, position: Int) {
        // The numeric id becomes the song id as text, so an id of 7 is sent as "7".
        songInfo.songId = data[position].id.toString()
        songInfo.songUrl = data[position].voice
        // Because songInfo is the same object on every call, MusicPlayer receives one instance
        // whose id and URL change between plays.
        MusicPlayer.play(songInfo)
    }

}
