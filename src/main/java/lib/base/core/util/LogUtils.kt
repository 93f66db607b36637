/*
 * Forwards debug lines to TagLogger under the caller's tag.
 */
package lib.base.core.util

import lib.base.core.log.TagLogger

object LogUtils {
    fun d(tag: String, msg: String) = TagLogger.d(tag, msg)
}
