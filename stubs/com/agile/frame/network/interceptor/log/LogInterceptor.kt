// Stand-in for the agile frame's HTTP log interceptor (not served by any registry here): hands on
// to OkHttp's logging interceptor.
package com.agile.frame.network.interceptor.log

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptor : Interceptor by HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
