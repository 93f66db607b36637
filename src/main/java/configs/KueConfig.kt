/*
 * Gives Kue its HTTP layer. NetworkConfig rebuilds Kue's client from an interceptor list, and
 * okHttp wraps that client in KueHttp, whose request posts JSON to a path under BaseTokenApi's
 * base URL. A synchronous reply is parsed into KueResult and read through resultCode and parse.
 */
package configs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zm.base.Kue
import java.io.IOException
import lib.base.core.log.TagLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Kue's HTTP settings. */
class NetworkConfig(private val kue: Kue) {
    fun setInterceptors(interceptors: List<Interceptor>): NetworkConfig {
        kue.interceptors = interceptors
        // A fresh client is built on each call, so the latest list replaces earlier interceptors.
        // A KueHttp made before keeps its old client.
        kue.client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        return this
    }
}

fun networkConfig(kue: Kue) = NetworkConfig(kue)

/**
 * Reads Kue's context, so context must be set first or the lateinit access throws.
 */
fun Kue.preferences(): SharedPreferences = context.getSharedPreferences("kue_preferences", Context.MODE_PRIVATE)

/** One request: a path under the base URL, its data (sent as JSON), and whether to wait for it. */
class KueRequest {
    var url = ""
    // Serialized by Gson even when empty, which sends {}.
    var data: Map<String, Any?> = emptyMap()
    var synch = false
}

/** The backend's envelope: {"code": 0, "data": ...}. */
class KueResult(val json: JsonObject)

class KueHttp(private val client: OkHttpClient) {

    /**
     * Posts the request; when synch, waits and gives the backend's answer (null on failure),
     * else sends it in the background and gives null.
     */
    fun request(block: KueRequest.() -> Unit): KueResult? {
        val spec = KueRequest().apply(block)
        val call = client.newCall(
            Request.Builder()
                .url(BaseTokenApi.url(spec.url))
                .post(Gson().toJson(spec.data).toRequestBody("application/json".toMediaType()))
                .build()
        )
        if (!spec.synch) {
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    TagLogger.d("Kue", "request ${spec.url} failed: $e")
                }

                // The reply is closed unread, which frees its connection.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
            return null
        }
        return try {
            // Any failure, whether a network error, a missing body, or a non-JSON or non-object
            // reply, is caught and logged and gives null.
            call.execute().use { response -> KueResult(JsonParser.parseString(response.body!!.string()).asJsonObject) }
        } catch (e: Exception) {
            TagLogger.d("Kue", "request ${spec.url} failed: $e")
            null
        }
    }
}

fun Kue.okHttp(): KueHttp = KueHttp(client)

/**
 * Null when code is absent or not a primitive. A numeric string such as "0" also reads as 0.
 */
fun KueResult.resultCode(): Int? = json.get("code")?.takeIf { it.isJsonPrimitive }?.asInt

/**
 * A missing data field makes fromJson return null rather than throw.
 */
fun <T> KueResult.parse(clazz: Class<T>): T? = Gson().fromJson(json.get("data") as JsonElement?, clazz)
