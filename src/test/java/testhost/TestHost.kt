package testhost

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import startup.StartupState

/**
 * What a device does between two starts of the app, done for the host between two tests: the main
 * thread runs what was posted to it (the host drops it otherwise, leaving LiveData posts pending),
 * and ARouter and the start-up check start anew.
 */
object TestHost {
    /** Runs the main thread until condition holds, for at most ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle() runs only tasks already due and does not move the clock; the sleep gives
            // background threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Lets the app's start finish its check with the backend before a test goes on. */
    fun awaitStart() = waitFor { StartupState.isChecked }

    fun endProcess() {
        // Pending main-thread work runs first, so it finishes against this start and not the next
        // one.
        shadowOf(Looper.getMainLooper()).idle()
        StartupState.setChecked(false)
        ShadowDexFile.resetRouter()
    }
}
