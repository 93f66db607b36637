/*
 * Shows the user-agreement dialog once a FragmentActivity is on screen and maps the dialog's codes
 * to actions.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import callback.AppLifecycleCallbacks
import com.zm.base.BaseApplication
import com.zm.base.Kue
import com.zm.module.walk.R
import com.zm.module.walk.dialog.UserAgreementDialogNew
import configs.BaseTokenApi
import configs.preferences

object HwUtils {

    /**
     * Shows the user agreement on the activity on top, or on the next one that comes up.
     * Codes: 1 user agreement page, 2 privacy policy page, 3 accepted, 4 not accepted (the app leaves).
     */
    fun showUserAgreement(context: Context) {
        // The cast requires the application object to be a BaseApplication; otherwise it throws
        // ClassCastException.
        val app = context.applicationContext as BaseApplication
        val top = AppLifecycleCallbacks.topActivity
        // A top activity that is finishing, or is not a FragmentActivity, cannot host the dialog
        // fragment. In that case the dialog waits for a later activity.
        if (top is FragmentActivity && !top.isFinishing) {
            show(app, top)
        } else {
            // The hook's Boolean result is true only for a FragmentActivity, which is the one the
            // dialog is shown on.
            AppLifecycleCallbacks.onNextResumed { activity ->
                (activity is FragmentActivity).also { if (it) show(app, activity as FragmentActivity) }
            }
        }
    }

    private fun show(app: BaseApplication, activity: FragmentActivity) {
        val dialog = UserAgreementDialogNew.createDialog()
        dialog.callback = { code ->
            when (code) {
                1 -> openPage(activity, R.string.user_agreement_path)
                2 -> openPage(activity, R.string.privacy_policy_path)
                3 -> {
                    // The flag is written before the private SDK setup starts, so it is recorded
                    // even if that setup fails.
                    Kue.getInstance().preferences().edit { putBoolean("isShowedUserAgreement", true) }
                    // The state-loss variant does not throw when the activity has already saved
                    // its state.
                    dialog.dismissAllowingStateLoss()
                    app.initChildPrivateSDK()
                }
                4 -> {
                    dialog.dismissAllowingStateLoss()
                    // finishAffinity closes this activity and those below it in the same task.
                    activity.finishAffinity()
                }
            }
        }
        dialog.show(activity.supportFragmentManager, "user_agreement")
    }

    private fun openPage(activity: Activity, pathRes: Int) {
        // The path resource is resolved against the backend base URL. If no app handles
        // ACTION_VIEW, startActivity throws ActivityNotFoundException.
        val url = BaseTokenApi.url(activity.getString(pathRes))
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
