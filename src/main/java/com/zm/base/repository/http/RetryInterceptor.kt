/*
 * Returns the first response of a loop around chain.proceed and retries only on IOException,
 * sleeping between attempts. Instances come from Builder.
 */
package com.zm.base.repository.http

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs a call again, up to executionCount more times with retryInterval ms between, when it fails.
 */
class RetryInterceptor private constructor(
    private val retryInterval: Long,
    private val executionCount: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // attempt counts failures. With executionCount 3, the fourth failure rethrows, so
                // a call runs at most four times. A canceled call rethrows at once.
                if (attempt++ >= executionCount || chain.call().isCanceled()) throw e
                // Sleeps on the thread running the call.
                Thread.sleep(retryInterval)
            }
        }
    }

    class Builder {
        /**
         * Defaults are 1000 ms between tries and 3 retries.
         */
        private var retryInterval = 1000L
        private var executionCount = 3

        fun retryInterval(millis: Long) = apply { retryInterval = millis }

        fun executionCount(count: Int) = apply { executionCount = count }

        fun build(context: Context): RetryInterceptor = RetryInterceptor(retryInterval, executionCount)
    }
}
