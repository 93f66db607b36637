package notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A tap on the keep-alive notification opens the app.
 */
class KeepLiveNotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A receiver has no task, so NEW_TASK is needed; with no launch intent the tap does
        // nothing.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
