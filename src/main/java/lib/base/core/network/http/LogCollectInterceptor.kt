/*
 * Times each call from just before proceed until the response returns, then logs method, URL,
 * status and whole milliseconds under the HttpLog tag. The response passes through unchanged.
 */
package lib.base.core.network.http

import android.content.Context
import lib.base.core.log.TagLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request with its status and time.
 */
class LogCollectInterceptor(context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // If proceed throws, nothing is logged. The division truncates, so 2_500_000 ns logs as 2
        // ms.
        TagLogger.d("HttpLog", "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
