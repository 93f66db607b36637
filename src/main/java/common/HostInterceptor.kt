package common

import configs.BaseTokenApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points each request at the scheme, host and port of BaseTokenApi's base URL.
 */
class HostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a changed backend.url property applies without rebuilding the
        // client.
        val base = BaseTokenApi.getBaseUrl().toHttpUrl()
        val request = chain.request()
        // Only the scheme, host and port change. The request's path and query are kept, and the
        // base URL's path is not applied.
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
