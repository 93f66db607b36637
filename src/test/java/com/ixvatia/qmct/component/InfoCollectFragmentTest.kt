/*
 * Tests the info-collect screen, which asks for a gender, then for interests, and sends the
 * answers to the backend. setUp starts a local HTTP backend on a free port and publishes its URL
 * in the backend.url system property. It then gets the fragment through its ARouter route and
 * attaches it to a bare activity. tearDown stops the backend before ending the process. Each test
 * checks the saved is_infocollect_showed flag, the started main page and what the backend
 * recorded.
 */
package com.ixvatia.qmct.component

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvatia.qmct.MainActivity
import com.ixvatia.qmct.R
import configs.Constants
import java.time.Duration
import lib.base.core.router.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.IMineService
import testhost.TestHost

@RunWith(RobolectricTestRunner::class)
class InfoCollectFragmentTest {

    private lateinit var backend: BackendStandIn
    private lateinit var activity: FragmentActivity
    private lateinit var screen: InfoCollectFragment

    @Before
    fun setUp() {
        TestHost.awaitStart()
        backend = BackendStandIn.start()
        System.setProperty("backend.url", backend.baseUrl)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        // The route resolves because TestHost's ShadowDexFile lists ARouter's route classes found
        // on the classpath.
        screen = ARouter.getInstance().build("/app/infocollect").navigation() as InfoCollectFragment
        activity.supportFragmentManager.beginTransaction().add(frame.id, screen).commitNow()
        idle()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
        TestHost.endProcess()
    }

    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls for up to ten seconds of real time, advancing the main looper 50 ms per round and
     * sleeping 20 ms so that work on other threads can progress. The final assert fails if the
     * deadline passed first.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun view(id: Int) = screen.requireView().findViewById<View>(id)

    private fun infoCollectShown() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("sp_utils", Context.MODE_PRIVATE).getBoolean("is_infocollect_showed", false)

    /**
     * Takes the next started activity off the queue, and throws if none was started.
     */
    private fun wentToMainPage() = shadowOf(activity).nextStartedActivity.component!!.className == MainActivity::class.java.name

    @Test
    fun genderThenThreeInterestsSubmitsAndGoesOn() {
        // Signs in a guest first, so the info submit carries a token the backend knows and is
        // stored under that guest's user id.
        assertTrue((Router.getService("/module_mine/service") as IMineService).initGuestUser())
        assertEquals(activity.getString(R.string.pls_chose_sex), (view(R.id.tvTitle) as TextView).text)
        assertEquals(View.GONE, view(R.id.rvInfoCategory).visibility)

        view(R.id.rbMan).performClick()
        idle(300)
        assertEquals(activity.getString(R.string.pls_chose_interest), (view(R.id.tvTitle) as TextView).text)
        assertEquals(View.GONE, view(R.id.rgInfoCollect).visibility)
        val list = view(R.id.rvInfoCategory) as RecyclerView
        val adapter = list.adapter as InfoCategoryAdapter
        // The six interests come from the backend's /category/list, so the list fills
        // asynchronously.
        waitFor { adapter.data.size == 6 }
        idle()

        // No submit click follows the third pick; the picks alone lead to a submit whose
        // category_ids are "1,2,3" and whose gender is 0 for rbMan.
        for (position in 0..2) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            if (position == 0) assertTrue(view(R.id.tvExpress).isEnabled)
        }
        waitFor { backend.infoSubmits.isNotEmpty() && infoCollectShown() }
        val submit = backend.infoSubmits[Constants.getUserId()]!!
        assertEquals("1,2,3", submit.get("category_ids").asString)
        assertEquals(0, submit.get("gender").asInt)
        assertTrue(wentToMainPage())
    }

    @Test
    fun skipWithoutGenderGoesOnWithoutSubmitting() {
        view(R.id.tvSkip).performClick()
        idle()
        assertTrue(infoCollectShown())
        assertTrue(wentToMainPage())
        // Skipping saves the flag and opens the main page at once. The sk_c report with type "0"
        // arrives over HTTP later, hence the wait, and no info submit is sent.
        waitFor { backend.reports.any { it.second.get("action").asString == "sk_c" } }
        assertEquals("0", backend.reports.first { it.second.get("action").asString == "sk_c" }.second.get("type").asString)
        assertTrue(backend.infoSubmits.isEmpty())
    }
}
