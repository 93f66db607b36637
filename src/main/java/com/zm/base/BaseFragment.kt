package com.zm.base

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: a first-visible hook, back-press handling and the exit confirmation.
 */
open class BaseFragment : Fragment() {

    private var firstVisibleDone = false

    private var lastBackPressTime = 0L

    private var loadDialogHelper: LoadDialogHelper? = null

    /** The loading dialog, or null while the fragment is not attached. */
    fun getLoadDialogHelper(): LoadDialogHelper? {
        val context = activity ?: return null
        // Built on first use and then kept for the rest of the fragment's life.
        return loadDialogHelper ?: LoadDialogHelper(context).also { loadDialogHelper = it }
    }

    /** The host that routes are opened from. */
    fun routeHost(): Context = requireActivity()

    /**
     * Runs once, the first time the fragment is resumed while not hidden.
     */
    open fun onFragmentFirstVisible() {
    }

    private fun checkFirstVisible() {
        // Checked from both onResume and onHiddenChanged, because a fragment added hidden becomes
        // visible through show() with no new resume.
        if (!firstVisibleDone && isResumed && !isHidden) {
            firstVisibleDone = true
            onFragmentFirstVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        checkFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkFirstVisible()
    }

    /**
     * Returns true when the fragment handled the back press.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * True on a first back press; false for a second one within [EXIT_INTERVAL_MILLIS].
     */
    fun shouldConfirmExit(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: presses at 10000 and 11500 ms. The first confirms; the second, 1500 ms later,
        // does not.
        val confirm = lastBackPressTime == 0L || now - lastBackPressTime > EXIT_INTERVAL_MILLIS
        // After a second press the time resets to 0, so a third press starts over and asks again.
        lastBackPressTime = if (confirm) now else 0L
        return confirm
    }

    companion object {
        private const val EXIT_INTERVAL_MILLIS = 2000L

        /**
         * Volatile so that a write on one thread is seen by reads on another.
         */
        @Volatile
        private var backIntercepted = false

        @JvmStatic
        fun isBackIntercepted(): Boolean = backIntercepted

        @JvmStatic
        fun setBackIntercepted(intercepted: Boolean) {
            backIntercepted = intercepted
        }
    }
}
