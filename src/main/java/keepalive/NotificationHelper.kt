/*
 * Builds the app's keep-alive notification with the app name as title and a fixed text. The caller
 * supplies the tap intent and whether the notification is ongoing, and posts the result itself. On
 * API 26 and up, create first registers the low-importance channel that the builder names.
 */
package keepalive

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixvatia.qmct.R

/**
 * The keep-alive notification.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "keep_live"

    fun create(context: Context, pendingIntent: PendingIntent, ongoing: Boolean): NotificationCompat.Builder {
        // Channels exist only from API 26. Creating one again with the same id only refreshes its
        // name, so calling create repeatedly is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.keep_live_text))
            .setContentIntent(pendingIntent)
            .setOngoing(ongoing)
    }
}
