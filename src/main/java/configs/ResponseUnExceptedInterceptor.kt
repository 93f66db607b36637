package configs

import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns an unexpected (non-2xx) response into the backend's envelope, so the caller gets its HTTP
 * status as the error code.
 */
class ResponseUnExceptedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val envelope = JsonObject().apply {
            addProperty("code", response.code)
            addProperty("message", response.message)
        }
        // The error body is never read; closing it frees the connection before the response is
        // rebuilt around the envelope.
        response.close()
        // Status 200 lets callers parse the envelope; the real status survives only in its code
        // field.
        return response.newBuilder()
            .code(200)
            .body(envelope.toString().toResponseBody("application/json".toMediaType()))
            .build()
    }
}
