package utils

import com.google.gson.Gson
import configs.BaseTokenApi
import java.io.IOException
import lib.base.core.log.TagLogger
import lib.base.core.network.http.NetworkInitializer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Reports to the backend, in the background.
 */
object ReportUtils {

    /** The ad channel handed to the launch SDK. */
    const val syhIsDyncSdk = "1"

    fun reportOnline(type: String, pid: String, onlineTime: String, page: String, interval: String, remark: String) {
        post(
            "/report/online",
            mapOf("type" to type, "pid" to pid, "online_time" to onlineTime, "page" to page, "interval" to interval, "remark" to remark)
        )
    }

    fun post(path: String, fields: Map<String, String>) {
        val request = Request.Builder()
            .url(BaseTokenApi.getBaseUrl().trimEnd('/') + path)
            .post(Gson().toJson(fields).toRequestBody("application/json".toMediaType()))
            .build()
        NetworkInitializer.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                TagLogger.d("ReportUtils", "report $path failed: $e")
            }

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
