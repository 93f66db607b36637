/*
 * Holds the web pages' OkHttp client. init must run before client is read, and each call replaces
 * the client with one built from the given lists in order.
 */
package selviria.web.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The HTTP client of the app's web pages.
 */
object JsHttp {

    lateinit var client: OkHttpClient
        private set

    fun init(interceptors: List<Interceptor>, networkInterceptors: List<Interceptor>) {
        client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            networkInterceptors.forEach { addNetworkInterceptor(it) }
        }.build()
    }
}
