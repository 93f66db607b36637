package lib.base.core.network.http

import android.app.Application
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's main HTTP client, built once with the app's interceptor chain.
 */
object NetworkInitializer {

    lateinit var client: OkHttpClient
        private set

    lateinit var interceptors: List<Interceptor>
        private set

    /**
     * Must run before client or interceptors are read, or lateinit throws; list order is chain
     * order.
     */
    fun init(application: Application, interceptors: List<Interceptor>) {
        this.interceptors = interceptors
        client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
    }
}
