package com.zm.base

import android.content.Context
import okhttp3.Interceptor

/**
 * The one app-wide holder of the app context and of the HTTP stack's settings (see configs).
 */
class Kue private constructor() {

    lateinit var context: Context

    var interceptors: List<Interceptor> = emptyList()

    companion object {
        private val instance = Kue()

        @JvmStatic
        fun get(): Kue = instance

        @JvmStatic
        fun getInstance(): Kue = instance
    }
}
