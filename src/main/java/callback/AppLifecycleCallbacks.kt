/*
 * Keeps the latest created or resumed activity and a queue of actions in companion state shared by
 * all instances. Each resume runs the queue and keeps only the actions that return false.
 */
package callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity on top, and runs what waits for the next one.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Constructing an instance resets the shared state, so a second instance drops the top
     * activity and every queued action.
     */
    init {
        top = null
        pending.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        top = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
        // Each queued action is called with the resumed activity. Actions that return true are
        // removed, and the rest are called again on the next resume.
        pending.removeAll { it(activity) }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is still the one held, so destroying a
        // background activity keeps a newer top.
        if (top?.get() === activity) top = null
    }

    companion object {
        private var top: WeakReference<Activity>? = null

        private val pending = mutableListOf<(Activity) -> Boolean>()

        val topActivity: Activity?
            get() = top?.get()

        /** Runs action on each activity that comes up until it returns true. */
        fun onNextResumed(action: (Activity) -> Boolean) {
            pending.add(action)
        }
    }
}
