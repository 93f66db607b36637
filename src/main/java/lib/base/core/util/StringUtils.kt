package lib.base.core.util

/**
 * Only null is replaced; empty or blank text passes through unchanged.
 */
object StringUtils {
    /** The text, or "" for null. */
    fun getNotNullParam(value: String?): String = value ?: ""
}
