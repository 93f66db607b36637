/*
 * Requests one interstitial ad for the slot contentObj.posid from the UMUnionSdk API, which needs
 * an Activity, and maps the listener outcome onto the state inherited from AdProducer. Failures
 * report the SDK message and call finish; a returned AdDisplay is reported as a success and handed
 * to AdCallbacks.handler.onLoaded.
 */
package selviria.ad.preload.um

import android.util.Log
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMAdConfig
import com.umeng.union.api.UMUnionApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.app.support.ActivityHelper
import selviria.ad.data.AdConfig
import selviria.ad.producer.AdCallbacks
import selviria.ad.producer.AdProducer
import selviria.ad.repository.AdConfigManager

class UMInterstitialAdProducer : AdProducer() {

    override fun load(contentObj: AdConfig) {
        super.load(contentObj)
        prepare(contentObj)
        prepare(contentObj)
        GlobalScope.launch {
            // Uses the activity held by the producer when it is set, and otherwise falls back to
            // whatever ActivityHelper reports as the top activity at the moment the coroutine
            // runs.
            val callingActivity = activity ?: ActivityHelper.topActivity()
            val config = UMAdConfig.Builder().setSlotId(contentObj.posid).build()
            UMUnionSdk.getApi().loadInterstitialAd(callingActivity, config, object : UMUnionApi.AdLoadListener<UMUnionApi.AdDisplay> {

                // The SDK gives no numeric code, so -404 stands as the error code, and the same code
                // and message go into the failure report.
                override fun onFailure(type: UMUnionApi.AdType, message: String) {
                    failReason = 7
                    errorCode = -404
                    errorMessage = message
                    AdConfigManager.reportPreFail(errorCode, errorMessage, contentObj.posid, contentObj.adtype, contentObj.reportData)
                    finish()
                }

                override fun onSuccess(adtype: UMUnionApi.AdType?, display: UMUnionApi.AdDisplay?) {
                    // A null display counts as failure 9 and ends the load without the failure
                    // report that onFailure sends.
                    if (display == null) {
                        failReason = 9
                        finish()
                        return
                    }
                    status = 2
                    isLoading = false
                    AdConfigManager.reportPreApplySuccess(1, contentObj.posid, contentObj.adtype, contentObj.reportData)
                    Log.d(logger.tag(),"快手自渲染返回广告1条 showId："+contentObj.posid)
                    AdCallbacks.handler.onLoaded(contentObj, display)
                }
            })
        }
    }
}
