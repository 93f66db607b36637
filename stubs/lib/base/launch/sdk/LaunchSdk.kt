// Stand-in for the launch SDK (not served by any registry here): it keeps the app's launch config
// and callback, and posts the foreground notification. Its launch flow is com.zm.sdk.launcher.LauncherActivity.
package lib.base.launch.sdk

import android.app.Notification
import android.app.NotificationManager
import android.app.ActivityThread
import lib.base.launch.sdk.callback.LaunchCallback

/** The app's launch settings. */
class LaunchConfig {
    var appKey = ""
    var appSecret = ""
    var appId = ""
    var encryptKey = ""
    var isEnableToken = false
    var configContent = ""
    var adConfig: Map<String, String> = emptyMap()
    var adChannel = ""
}

/** Early hooks of the SDK, run before the application attaches; the stand-in has nothing to prepare. */
object LaunchBootstrap {
    fun preInit() {}

    fun preAttach() {}
}

object LaunchSdk {
    lateinit var config: LaunchConfig
        private set
    lateinit var callback: LaunchCallback
        private set

    fun init(config: LaunchConfig, callback: LaunchCallback) {
        this.config = config
        this.callback = callback
    }

    /** Posts the app's foreground notification (the stand-in has no service to hold it). */
    fun setForegroundNotification(notification: Notification, id: Int) {
        ActivityThread.currentApplication().getSystemService(NotificationManager::class.java).notify(id, notification)
    }
}
