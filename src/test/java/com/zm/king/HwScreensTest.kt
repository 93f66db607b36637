/*
 * Tests the HW-mode screens: the main screen's two tabs and its back-press handling, the home
 * list's nested voice rows, and the listen-more page's five grids. host attaches a fragment to a
 * fresh frame in one bare activity and idles 50 ms. Item clicks go through laid-out view holders.
 * Playback goes to the MusicPlayer object, whose playingSong holds the one voice now playing.
 */
package com.zm.king

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zm.base.BaseFragment
import com.zm.king.adapter.HwHomeAdapter
import com.zm.king.adapter.HwVoiceAdapter
import com.zm.module_hw.R
import lib.music.player.MusicPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HwScreensTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        testhost.TestHost.awaitStart()
        // A default MediaInfo for every data source lets ShadowMediaPlayer accept any voice URL,
        // so MusicPlayer.play gets past setDataSource.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // MusicPlayer and BaseFragment keep static state across tests, so stopping clears
        // playingSong and the back-intercept flag is put back.
        MusicPlayer.stop()
        BaseFragment.setBackIntercepted(false)
        testhost.TestHost.endProcess()
    }

    private fun <T : Fragment> host(fragment: T): T {
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        activity.supportFragmentManager.beginTransaction().add(frame.id, fragment).commitNow()
        idle()
        return fragment
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun RecyclerView.clickAt(position: Int) {
        // Throws unless that row is laid out; the idle runs what the click posts.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun mainScreenTabsAndBackPress() {
        val main = host(HwMainFragment())
        val home = main.fragments[0]
        val mine = main.fragments[1]
        val tvHome = main.requireView().findViewById<View>(R.id.tvHome)
        val tvMine = main.requireView().findViewById<View>(R.id.tvMine)
        assertTrue(tvHome.isSelected && home.isAdded && home.isVisible)

        tvMine.performClick()
        idle()
        assertTrue(tvMine.isSelected && !tvHome.isSelected)
        assertTrue(mine.isVisible && home.isHidden)
        // Switching tabs shows one fragment and hides the other, and plays one key tone.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)

        tvHome.performClick()
        idle()
        assertTrue(home.isVisible && mine.isHidden)

        // An intercepted back press is consumed once: it clears the flag and shows no toast.
        BaseFragment.setBackIntercepted(true)
        assertTrue(main.onBackPressed())
        assertFalse(BaseFragment.isBackIntercepted())
        assertNull(ShadowToast.getTextOfLatestToast())

        // The first plain back press only shows the toast and starts nothing. A second press 500
        // ms later sends an ACTION_MAIN intent with CATEGORY_HOME.
        assertTrue(main.onBackPressed())
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertTrue(main.onBackPressed())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))

        // Three seconds after that press the window has passed, so the next press shows the toast
        // again. The reset makes sure the toast read is the new one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeVoicesPlayOneAtATime() {
        val home = host(HwHomeFragment())
        val rvHome = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        val adapter = rvHome.adapter as HwHomeAdapter
        assertEquals(3, adapter.data.size)
        assertEquals("热门声音", adapter.data[0].typename)
        assertEquals(3, adapter.data[0].typelist.size)

        fun voices(row: Int) = rvHome.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<RecyclerView>(R.id.rvVoice)
        // Playback uses the voice's id as songId and a URL ending in its voice path.
        val first = adapter.data[0].typelist[1]
        voices(0).clickAt(1)
        assertEquals(1, first.isplay)
        assertEquals(first.id.toString(), MusicPlayer.playingSong!!.songId)
        assertTrue(MusicPlayer.playingSong!!.songUrl.endsWith(first.voice))

        // Voices in different rows share one playing state, so row 1's click resets row 0's isplay
        // to 0.
        val second = adapter.data[1].typelist[1]
        voices(1).clickAt(1)
        assertEquals(0, first.isplay)
        assertEquals(1, second.isplay)
        assertEquals(second.id.toString(), MusicPlayer.playingSong!!.songId)

        // Clicking the playing voice again toggles it off and stops MusicPlayer.
        voices(1).clickAt(1)
        assertEquals(0, second.isplay)
        assertNull(MusicPlayer.playingSong)
    }

    @Test
    fun aRecycledVoiceRowBeyondTheSecondLosesItsLevelBadge() {
        val home = host(HwHomeFragment())
        val rvHome = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        val rvVoice = rvHome.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvVoice)
        val voices = rvVoice.adapter as HwVoiceAdapter
        // The holder is made and bound by hand so the same view holder can be bound first to
        // position 0, which has a level badge. After going through the recycled pool it is bound
        // to position 2, which must clear the drawable left from position 0.
        val holder = voices.createViewHolder(rvVoice, voices.getItemViewType(0))
        val badge = holder.itemView.findViewById<ImageView>(R.id.ivLevel)
        voices.bindViewHolder(holder, 0)
        assertNotNull(badge.drawable)
        rvVoice.recycledViewPool.putRecycledView(holder)
        voices.bindViewHolder(holder, 2)
        assertNull(badge.drawable)
    }

    @Test
    fun listenMoreGridsKeepOneOpenItem() {
        val more = host(HwListenMoreFragment())
        // open marks the one item playing across all five grids. A click in another grid closes
        // the open item, and clicking the open item again closes it and stops playback.
        val lists = listOf(more.listData1, more.listData2, more.listData3, more.listData4, more.listData5)
        assertTrue(lists.all { it.isNotEmpty() })

        more.recyclerView.clickAt(0)
        assertEquals(1, more.listData1[0].open)
        assertTrue(MusicPlayer.playingSong!!.songUrl.endsWith(more.listData1[0].voice))

        more.recyclerView3.clickAt(2)
        assertEquals(0, more.listData1[0].open)
        assertEquals(1, more.listData3[2].open)
        assertEquals(1, lists.sumOf { list -> list.count { it.open == 1 } })
        assertEquals(more.listData3[2].id.toString(), MusicPlayer.playingSong!!.songId)

        more.recyclerView3.clickAt(2)
        assertEquals(0, lists.sumOf { list -> list.count { it.open == 1 } })
        assertNull(MusicPlayer.playingSong)
    }
}
