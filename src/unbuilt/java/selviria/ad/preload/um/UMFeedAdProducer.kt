/*
 * Requests one feed ad for the slot contentObj.posid from the UMUnionSdk API and maps the listener
 * outcome onto the state inherited from AdProducer. A returned ad is reported and passed to
 * AdCallbacks.handler.onLoaded; a failure or a null ad sets failReason and ends the load through
 * finish.
 */
package selviria.ad.preload.um

import android.util.Log
import com.umeng.union.UMNativeAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMAdConfig
import com.umeng.union.api.UMUnionApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import selviria.ad.data.AdConfig
import selviria.ad.producer.AdCallbacks
import selviria.ad.producer.AdProducer
import selviria.ad.repository.AdConfigManager

class UMFeedAdProducer : AdProducer() {

    override fun load(contentObj: AdConfig) {
        super.load(contentObj)
        prepare(contentObj)
        // The request runs in a GlobalScope coroutine, so load returns right after super.load and
        // prepare, before either listener method runs.
        GlobalScope.launch {
            val umconfig = UMAdConfig.Builder().setSlotId(contentObj.posid).build()
            UMUnionSdk.getApi().loadFeedAd(umconfig, object : UMUnionApi.AdLoadListener<UMNativeAD> {
                override fun onSuccess(adtype: UMUnionApi.AdType?, display: UMNativeAD?) {
                    // A success call without an ad counts as failure 9 and, unlike onFailure,
                    // sends no failure report.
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

                // The SDK gives no numeric code, so -404 stands as the error code.
                override fun onFailure(type: UMUnionApi.AdType, message: String) {
                    failReason = 7
                    errorCode = -404
                    errorMessage = message
                    AdConfigManager.reportPreFail(errorCode, errorMessage, contentObj.posid, contentObj.adtype, contentObj.reportData)
                    finish()
                }
            })
        }
    }
}
