// Stand-in for the launch SDK's app callback (not served by any registry here).
package lib.base.launch.sdk.callback

import android.content.Context
import android.content.Intent

interface LaunchCallback {
    fun getUserId(): String?
    fun isColdStart(): Boolean
    fun getToken(): String
    fun initTempUser()
    fun openMainPage(context: Context, intent: Intent)
}
