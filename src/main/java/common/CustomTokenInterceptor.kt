/*
 * Rebuilds each request with four headers before passing it on. header replaces any value already
 * present under the same name, and QID is read on every call.
 */
package common

import configs.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identity headers to each request.
 */
class CustomTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("app-key", AppConstants.getAppKey())
            .header("app-id", AppConstants.getAppId())
            .header("version", Constants.VERSION)
            .header("qid", Constants.QID)
            .build()
    )
}
