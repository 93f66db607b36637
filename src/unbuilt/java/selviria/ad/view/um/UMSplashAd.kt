/*
 * Loads a UM union splash ad when created and renders it into the ad container. create initializes
 * the SDK if needed, then calls loadSplashAd in a coroutine, passing 5000 as its final argument.
 * onSuccess keeps the ad, fires the loaded callback and shows the ad if loadAD already asked for
 * it. loadAD either shows the stored ad or records lazyLoad in showOnLoad. showSplashAd maps the
 * exposure, dismissal, error and click events to the matching callbacks.
 */
package selviria.ad.view.um

import ad.AdView
import android.view.View
import android.view.ViewGroup
import com.umeng.union.UMSplashAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMAdConfig
import com.umeng.union.api.UMUnionApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import selviria.ad.AdViewFactory
import selviria.ad.type.AdViewBase
import runtime.ad.sdk.init.SdkInitializer

class UMSplashAd : AdViewBase() {
    private var showOnLoad: Boolean = false
    /**
     * Stays null until the load succeeds; loadAD checks it to choose between showing now and
     * deferring.
     */
    private var splashDisplay: UMSplashAD? = null
    private val tag = "UMAd"
    override fun create(posId: String, sspName: String, strategyId: Int): AdView {
        super.create(posId, sspName, strategyId)
        SdkInitializer.instance.let {
            if (!it.isInitialized()) {
                it.init(AdViewFactory.app)
            }
        }
        val umAdConfig = UMAdConfig.Builder().setSlotId(posId).build()
        // create returns before the load completes, so callbacks arrive later.
        GlobalScope.launch {
            UMUnionSdk.getApi().loadSplashAd(umAdConfig, object: UMUnionApi.AdLoadListener<UMSplashAD>{
                override fun onSuccess(adType: UMUnionApi.AdType?, splashDisplay: UMSplashAD?) {
                    // A null ad is reported as a failure with code -404, the same code onFailure
                    // uses.
                    if (splashDisplay == null) {
                        setErrorCode(-404)
                        this@UMSplashAd.setErrorMessage("广告对象为null")
                        errorCallback()()
                        return
                    }
                    this@UMSplashAd.splashDisplay = splashDisplay
                    loadedCallback()()
                    // True only when loadAD ran first with lazyLoad set.
                    if (showOnLoad) {
                        showSplashAd(splashDisplay)
                    }
                }

                override fun onFailure(adType: UMUnionApi.AdType?, message: String?) {
                    setErrorCode(-404)
                    this@UMSplashAd.setErrorMessage(message ?: "广告加载失败")
                    errorCallback()()
                }

            }, 5000)
        }



        return this
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun loadAD(container: ViewGroup, lazyLoad: Boolean) {
        super.loadAD(container, lazyLoad)
        // This must come before showSplashAd, which reads adContainer().
        setContainer(container)
        splashDisplay?.let {
            showSplashAd(it)
        } ?: kotlin.run {
            showOnLoad = lazyLoad
        }
    }

    private fun showSplashAd(display: UMSplashAD) {
        display.setAdEventListener(object : UMUnionApi.SplashAdListener {
            override fun onExposed() {
                exposeCallback()()
            }

            override fun onDismissed() {
                closeCallback()()
            }

            // Show errors pass the SDK's type through as the error code.
            override fun onError(type: Int, message: String?) {
                setErrorCode(type)
                this@UMSplashAd.setErrorMessage(message ?: "广告show失败")
                errorCallback()()
            }

            override fun onClicked(view: View?) {
                clickCallback()()
            }
        })
        val container = adContainer()
        display.show(container)
    }
}
