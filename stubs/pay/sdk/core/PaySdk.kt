// Stand-in for the pay SDK (billing, not served by any registry here): it keeps its settings and
// takes no payment, so every user stays unpaid.
package pay.sdk.core

import android.content.Context

class PayConfig(val orderPath: String)

object PaySdk {
    var appId = ""
        private set
    var baseUrl = ""
        private set
    var appKey = ""
        private set
    var config: PayConfig? = null
        private set

    fun init(context: Context, appId: String, baseUrl: String, appKey: String, config: PayConfig) {
        this.appId = appId
        this.baseUrl = baseUrl
        this.appKey = appKey
        this.config = config
    }
}
