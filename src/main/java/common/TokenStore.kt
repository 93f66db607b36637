/*
 * Keeps one string in a private preferences file. A missing token reads as an empty string, and
 * saveToken writes in the background.
 */
package common

import android.content.Context

/**
 * The signed-in user's token, kept in the app's preferences.
 */
object TokenStore {

    private const val PREFS = "token_store"
    private const val KEY_TOKEN = "token"

    fun getToken(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "") ?: ""

    fun saveToken(context: Context, token: String) {
        // apply returns before the disk write, but getToken sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
    }
}
