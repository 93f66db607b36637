package configs

import com.zm.base.Kue

object Constants {

    @JvmField
    var IS_HW = false

    @JvmField
    var QID = ""

    const val VERSION = "1.0.0"

    @JvmField
    var STARTUP_FLAG = true

    /** The signed-in user's id, or null before the first sign-in. */
    fun getUserId(): String? = Kue.get().preferences().getString("user_id", null)

    /**
     * apply() writes in the background, but getUserId sees the new id at once.
     */
    fun setUserId(userId: String) {
        Kue.get().preferences().edit().putString("user_id", userId).apply()
    }
}
