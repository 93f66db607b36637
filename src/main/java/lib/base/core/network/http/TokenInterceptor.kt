package lib.base.core.network.http

import com.zm.base.BaseApplication
import common.TokenStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token in the token header. When required, a request without a token is not sent.
 */
class TokenInterceptor(private val required: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenStore.getToken(BaseApplication.getAppContext())
        // With required set, an IOException makes OkHttp report the missing token to the caller as
        // a failed call.
        if (token.isEmpty()) {
            if (required) throw IOException("no token for ${chain.request().url}")
            return chain.proceed(chain.request())
        }
        // header replaces any token header the request already had.
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
