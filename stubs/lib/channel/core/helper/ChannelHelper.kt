// Stand-in for the channel helper library (not served by any registry here): the channel is the
// manifest's meta-data CHANNEL.
package lib.channel.core.helper

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {
    fun getChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
}
