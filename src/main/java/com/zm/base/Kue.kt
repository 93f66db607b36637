package com.zm.base

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The one app-wide holder of the app context and of the HTTP stack's settings (see configs).
 */
class Kue private constructor() {

    /**
     * Set in BaseApplication.onCreate; reading it before that throws.
     */
    lateinit var context: Context

    var interceptors: List<Interceptor> = emptyList()

    /**
     * Until NetworkConfig.setInterceptors replaces it, this is a client with no interceptors.
     */
    var client = OkHttpClient()

    companion object {
        private val instance = Kue()

        @JvmStatic
        fun get(): Kue = instance

        @JvmStatic
        fun getInstance(): Kue = instance
    }
}
