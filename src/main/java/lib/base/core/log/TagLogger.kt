/*
 * Writes debug-level lines to the Android log, either per call with a tag or through a reusable
 * Tagged holder.
 */
package lib.base.core.log

import android.util.Log

/**
 * The app's logger over android.util.Log.
 */
object TagLogger {

    class Tagged(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }
    }

    fun withTag(tag: String): Tagged = Tagged(tag)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
