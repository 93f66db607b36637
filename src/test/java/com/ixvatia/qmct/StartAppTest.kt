/*
 * Tests the app's first start under Robolectric: launching MainActivity with no saved agreement
 * shows the user agreement dialog, and the tests check its texts, its links, agreeing and
 * declining, and the two ways init runs without the dialog. setUp waits for the start-up check and
 * tearDown resets the process state, so each test meets a fresh start. idle advances the main
 * looper's clock so that delayed posts run.
 */
package com.ixvatia.qmct

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import com.zm.base.Kue
import com.zm.module.walk.R
import com.zm.module.walk.dialog.UserAgreementDialogNew
import configs.Constants
import configs.preferences
import java.time.Duration
import livedata.IsHwLiveData
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testhost.TestHost
import utils.SmoothCheckBox

@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    /**
     * A getter, not a stored value, so each access reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as StartApp

    @Before
    fun setUp() = TestHost.awaitStart()

    @After
    fun tearDown() = TestHost.endProcess()

    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup() takes the activity through create, start and resume. The 50 ms idle lets the dialog
     * appear, and the cast fails if another dialog was the latest.
     */
    private fun firstStart(): Pair<MainActivity, UserAgreementDialogNew> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to ShadowDialog.getLatestDialog() as UserAgreementDialogNew
    }

    @Test
    fun firstStartShowsTheAgreementAndAgreeingRunsInit() {
        // Preconditions of a first start: HW mode is on and the startup flag is not yet set.
        assertTrue(Constants.IS_HW)
        assertFalse(Constants.STARTUP_FLAG)
        val (_, dialog) = firstStart()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        val name = app.getString(R.string.project_name)
        for (id in listOf(R.id.tv_text1, R.id.tvImportdesc1, R.id.tvImportdesc2, R.id.tvMsg4)) {
            assertTrue(dialog.findViewById<TextView>(id).text.contains(name))
        }
        assertFalse(app.isHasInit)

        dialog.findViewById<View>(R.id.clAgree).performClick()
        assertTrue(dialog.findViewById<SmoothCheckBox>(R.id.scbAgree).isChecked)
        // Init is delayed after agreeing. It has not run at 500 ms, but by 1100 ms in all the flag
        // is saved, the dialog is gone and init has run.
        idle(500)
        assertFalse(app.isHasInit)
        idle(600)
        assertTrue(Kue.getInstance().preferences().getBoolean("isShowedUserAgreement", false))
        assertFalse(dialog.isShowing)
        assertTrue(app.isHasInit)
    }

    @Test
    fun agreementLinksOpenTheirPagesAndNotAgreeLeaves() {
        val (main, dialog) = firstStart()
        dialog.findViewById<View>(R.id.tv_user_agreement).performClick()
        // nextStartedActivity takes the intent off the queue, so the next call sees the privacy
        // link's intent.
        val agreement = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, agreement.action)
        assertTrue(agreement.dataString!!.endsWith("/h5/user_agreement.html"))
        dialog.findViewById<View>(R.id.tv_privacy_policy).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("/h5/privacy_policy.html"))

        dialog.findViewById<View>(R.id.tv_not_agree).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
        assertFalse(app.isHasInit)
    }

    @Test
    fun aLaterStartRunsInitWithoutTheAgreement() {
        // With the agreement already saved, onAgreed runs init at once, with no idle.
        Kue.getInstance().preferences().edit { putBoolean("isShowedUserAgreement", true) }
        app.onAgreed()
        assertTrue(app.isHasInit)
    }

    @Test
    fun normalLaunchLeavesHwModeAndRunsInit() {
        app.onNormalLaunch()
        // The idle runs what is pending on the main thread before the checks. assertEquals(false,
        // ...) fails on a null LiveData value as well as on true.
        idle()
        assertFalse(Constants.IS_HW)
        assertEquals(false, IsHwLiveData.value)
        assertTrue(app.isHasInit)
    }
}
