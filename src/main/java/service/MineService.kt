/*
 * Registered with ARouter, this provider signs in a guest. It posts an empty form to /user/guest
 * on the shared client and reads the JSON envelope. On code 0 it stores the user id and the token.
 * init must run first, because the token store needs its context. Any exception, including a
 * missing body or field, gives false.
 */
package service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonParser
import common.TokenStore
import configs.BaseTokenApi
import configs.Constants
import lib.base.core.log.TagLogger
import lib.base.core.network.http.NetworkInitializer
import okhttp3.FormBody
import okhttp3.Request

@Route(path = "/module_mine/service")
class MineService : IMineService {

    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun initGuestUser(): Boolean = try {
        val request = Request.Builder()
            .url(BaseTokenApi.url("/user/guest"))
            .post(FormBody.Builder().build())
            .build()
        // execute blocks the calling thread until the answer arrives. use closes the response on
        // every path, including the early false return.
        NetworkInitializer.client.newCall(request).execute().use { response ->
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (json.get("code").asInt != 0) return false
            val data = json.getAsJsonObject("data")
            Constants.setUserId(data.get("user_id").asString)
            TokenStore.saveToken(context, data.get("token").asString)
            true
        }
    } catch (e: Exception) {
        TagLogger.d("MineService", "guest sign-in failed: $e")
        false
    }
}
