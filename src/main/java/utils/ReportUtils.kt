package utils

import com.zm.base.Kue
import configs.okHttp

/**
 * Reports to the backend, in the background.
 */
object ReportUtils {

    /** The ad channel handed to the launch SDK. */
    const val syhIsDyncSdk = "1"

    /**
     * Every field is sent even when empty; interval is expected in milliseconds, such as 1800000
     * for half an hour.
     */
    fun reportOnline(type: String, pid: String, onlineTime: String, page: String, interval: String, remark: String) {
        post(
            "/report/online",
            mapOf("type" to type, "pid" to pid, "online_time" to onlineTime, "page" to page, "interval" to interval, "remark" to remark)
        )
    }

    /**
     * The path is relative; the Kue client resolves it against the backend and sends it.
     */
    fun post(path: String, fields: Map<String, String>) {
        Kue.get().okHttp().request {
            url = path
            data = fields
        }
    }
}
