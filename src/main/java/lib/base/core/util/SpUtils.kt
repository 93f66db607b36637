/*
 * Stores boolean flags in the private sp_utils preferences file, written asynchronously through
 * apply.
 */
package lib.base.core.util

import android.content.Context
import com.zm.base.BaseApplication

/** The app's plain settings. */
object SpUtils {

    fun put(key: String, value: Boolean) {
        BaseApplication.getAppContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }
}
