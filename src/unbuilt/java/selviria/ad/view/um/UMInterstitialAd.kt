/*
 * Wraps a UM union interstitial ad in the ad-container lifecycle. create records the ids, then
 * either takes a cached display from cachedAd() or starts an asynchronous load, initializing the
 * SDK first if needed. The load listener stores the display and fires the loaded or error
 * callback. loadAD may run before or after the load completes: a display that is already present
 * is shown at once; otherwise showOnLoad keeps lazyLoad so onSuccess can show it. showDisplay
 * attaches the click, exposure and error listener, then shows the ad on an activity.
 */
package selviria.ad.view.um

import ad.AdView
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.android.sdk.lib.common.BaseActivity
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMAdConfig
import com.umeng.union.api.UMUnionApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import selviria.ad.AdViewFactory
import lib.android.app.log.AdLogger
import runtime.ad.container.AdContainerBase
import runtime.ad.sdk.init.SdkInitializer
import runtime.ad.util.ActivityHelper

class UMInterstitialAd : AdContainerBase() {
    /**
     * Set by onSuccess and read by loadAD when no cached display exists.
     */
    private var loadedDisplay: UMUnionApi.AdDisplay? = null
    /**
     * Set in loadAD only when no display is ready yet, and checked in onSuccess to decide whether
     * to show at once.
     */
    private var showOnLoad: Boolean = false
    private var cachedDisplay: UMUnionApi.AdDisplay? = null
    private val tag = "UMAd"
    /**
     * Taken from the container's context in loadAD; if that context is not an Activity it stays
     * null and showDisplay falls back to BaseActivity.getContext().
     */
    private var activity: Activity? = null
    override fun create(posId: String, sspName: String, strategyId: Int): AdView {
        this.setSspName(sspName)
        this.setStrategyId(strategyId)
        this.setPosId(posId)

        // reuse the cached ad instead of loading a new one
        cachedDisplay = cachedAd() as UMUnionApi.AdDisplay?
        if (cachedDisplay != null) {
            // Returning here skips super.create, SDK initialization and the network load for a
            // cached ad.
            this.useCachedAd()
            return this
        }

        super.create(posId, sspName, strategyId)
        SdkInitializer.instance.let {
            if (!it.isInitialized()) {
                it.init(AdViewFactory.app)
            }
        }
        // The load runs in a coroutine, so create returns before onSuccess or onFailure fires.
        GlobalScope.launch {
            val umAdConfig = UMAdConfig.Builder().setSlotId(posId).build()
            // hostActivity() is preferred, and the top activity is used when it returns null.
            val callingActivity = hostActivity() ?: ActivityHelper.topActivity()
            UMUnionSdk.getApi().loadInterstitialAd(callingActivity, umAdConfig, object : UMUnionApi.AdLoadListener<UMUnionApi.AdDisplay> {
                override fun onFailure(adType: UMUnionApi.AdType?, message: String?) {
                    // A failed load and a null display both report error code -404.
                    setErrorCode(-404)
                    this@UMInterstitialAd.setErrorMessage(message ?: "广告加载失败")
                    errorCallback()()
                }

                override fun onSuccess(adType: UMUnionApi.AdType?, display: UMUnionApi.AdDisplay?) {
                    if (display == null) {
                        setErrorCode(-404)
                        this@UMInterstitialAd.setErrorMessage("广告对象为null")
                        errorCallback()()
                        return
                    }
                    loadedDisplay = display
                    loadedCallback()()
                    AdLogger.instance.debug(tag, "onSuccess display---$display")
                    // Covers the case where loadAD ran before the load finished; if lazyLoad was
                    // false, nothing is shown here.
                    if (showOnLoad) {
                        showDisplay(display)
                    }
                }

            })
        }
        return this
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun loadAD(container: ViewGroup, lazyLoad: Boolean) {
        AdLogger.instance.debug(tag, "loadAD ----")
        super.loadAD(container, lazyLoad)
        activity = container.context as? Activity
        setContainer(container)

        // use cached display if exists
        val displayToUse = cachedDisplay ?: loadedDisplay
        // When both are set, cachedDisplay takes precedence over loadedDisplay.
        if (displayToUse != null) {
            showDisplay(displayToUse)
        } else {
            // show as soon as loading finishes
            showOnLoad = lazyLoad
        }
    }

    private fun showDisplay(display: UMUnionApi.AdDisplay?) {
        display?.setAdEventListener(object : UMUnionApi.AdEventListener {
            override fun onClicked(view: View) {
                AdLogger.instance.debug(tag, "onClicked ---")
                clickCallback()()
            }

            override fun onExposed() {
                AdLogger.instance.debug(tag, "onExposed ---")
                exposeCallback()()
            }

            override fun onError(type: Int, message: String) {
                AdLogger.instance.debug(tag, "onError type and message  = $type $message")
                // Show-time errors pass the SDK's type through as the error code, unlike load
                // failures, which use -404.
                setErrorCode(type)
                this@UMInterstitialAd.setErrorMessage(message)
                errorCallback()()
            }
        })
        val currentActivity = activity ?: BaseActivity.getContext()
        AdLogger.instance.debug(tag, "当前窗体 ---" + currentActivity)
        display?.show(currentActivity)
    }
}
