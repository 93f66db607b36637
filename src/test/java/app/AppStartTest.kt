/*
 * Walks through a first start under Robolectric against a local backend. The launcher's
 * explanation dialog leads to the phone-state permission request. Granting it finishes the
 * launcher and starts MainActivity, which shows the home tab. The guest token appears, the
 * agreement dialog is up, and back only shows a hint. It then prints the visible texts and renders
 * a composite screenshot.
 */
package app

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.ixvatia.qmct.MainActivity
import com.zm.king.HwMainFragment
import com.zm.module.walk.dialog.UserAgreementDialogNew
import com.zm.sdk.launcher.LauncherActivity
import common.TokenStore
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testhost.TestHost

/**
 * The app's first start, as a person sees it: the launcher's flow opens the main page, and the user
 * agreement shows over it. Run alone, it is the start command (see README): it prints what the
 * screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * The backend is started fresh for each test, and its base URL is published in the backend.url
     * system property.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        TestHost.awaitStart()
        backend = BackendStandIn.start()
        System.setProperty("backend.url", backend.baseUrl)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
        TestHost.endProcess()
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of simulated time. Each step that posts
     * work is followed by this before anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun startFromTheLauncherShowsTheHwMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        // The first dialog is the launcher's permission explanation. Its positive button leads to
        // the permission request checked below.
        val explanation = ShadowDialog.getLatestDialog() as AlertDialog
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val asked = shadowOf(launcher).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Robolectric only records the request. The test grants the permission and calls the
        // callback itself with the same request code and permissions.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(launcher.isFinishing)

        // The launcher's start of the main page is only recorded, so the test builds MainActivity
        // from that same intent.
        val mainIntent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idle()
        val page = main.supportFragmentManager.findFragmentById(com.ixvatia.qmct.R.id.main_container) as HwMainFragment
        assertTrue(page.requireView().findViewById<View>(com.ixvatia.qmct.R.id.tvHome).isSelected)
        assertTrue(page.fragments[0].isVisible)

        // The wait uses real time, not the looper: it checks every 50 ms for up to 10 s, and the
        // assertion below decides the outcome.
        val deadline = System.currentTimeMillis() + 10_000
        while (TokenStore.getToken(app).isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The stored token must be a key in the backend's user table, which shows the guest
        // sign-in reached this backend.
        assertTrue(backend.users.containsKey(TokenStore.getToken(app)))

        val agreement = ShadowDialog.getLatestDialog() as UserAgreementDialogNew
        assertTrue(agreement.isShowing)
        // Back is pressed while the agreement is showing. The first press only shows the exit
        // hint, and the activity stays open.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)

        val decor = main.window.decorView
        val dialogDecor = agreement.window!!.decorView
        println("Screen shows: " + texts(decor).joinToString(" | "))
        println("Dialog shows: " + texts(dialogDecor).joinToString(" | "))
        // The bitmap takes the main window's size, and the dialog is drawn on top of it.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // The literal exceeds Int, so it is a Long narrowed with toInt. The alpha byte 0x99, which
        // is 153 of 255, gives a semi-opaque black dim like a dialog backdrop.
        canvas.drawColor(0x99000000.toInt())
        // The translation centres the dialog: for a 1080-wide screen and an 880-wide dialog, x
        // shifts by 100.
        canvas.translate((decor.width - dialogDecor.width) / 2f, (decor.height - dialogDecor.height) / 2f)
        dialogDecor.draw(canvas)
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Collects the texts of visible TextViews depth-first in child order. A hidden view hides its
     * whole subtree, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
