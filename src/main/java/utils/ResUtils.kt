/*
 * Looks up resource ids by name and type in the context's own package through getIdentifier. A
 * null context and an unknown name both give 0, which callers must treat as absent.
 */
package utils

import android.content.Context

/**
 * Resource ids looked up by name in the app package.
 */
object ResUtils {

    private fun getRes(context: Context?, name: String, type: String): Int {
        val ctx = context ?: return 0
        return ctx.resources.getIdentifier(name, type, ctx.packageName)
    }

    fun getLayoutRes(context: Context?, name: String): Int = getRes(context, name, "layout")

    fun getIdRes(context: Context?, name: String): Int = getRes(context, name, "id")

    fun getBitmapRes(context: Context?, name: String): Int = getRes(context, name, "mipmap")
}
