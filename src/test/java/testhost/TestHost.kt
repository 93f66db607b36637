package testhost

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * What a device does between two starts of the app, done for the host between two tests: the main
 * thread runs what was posted to it (the host drops it otherwise, leaving LiveData posts pending),
 * and ARouter starts anew.
 */
object TestHost {
    fun endProcess() {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDexFile.resetRouter()
    }
}
