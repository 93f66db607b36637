/*
 * Bridges a splash ad from the UM union SDK into the GM custom splash adapter contract. load
 * requests an ad for the configured slot id and, on success, stores it in realUMSplashAD and
 * reports success with or without a price depending on the bidding type. isReadyStatus and showAd
 * both depend on that stored ad being non-null and valid, so showing only works after a successful
 * load. showAd forwards the SDK's click, exposure, dismissal and error events to the GM callbacks,
 * and onDestroy releases the stored ad.
 */
package selviria.ad.gm.adapter.um;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.umeng.union.UMSplashAD;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

public class UmSplashAdapter extends GMCustomSplashAdapter {

    /**
     * Null until a load succeeds; it is set from the SDK's success callback and read by isReady,
     * showAd and onDestroy.
     */
    private UMSplashAD realUMSplashAD ;

    public UmSplashAdapter() {
        realUMSplashAD = null;
    }

    /**
     * Decides which callLoadSuccess overload onSuccess uses.
     */
    public boolean isClientBidding() {
        //1 表示客户端竞价
        return  getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotSplash adSlot, final GMCustomServiceConfig serverConfig) {

        UMAdConfig config = new UMAdConfig.Builder()
                .setSlotId(serverConfig.getADNNetworkSlotId())
                .build();

        UMUnionSdk.getApi().loadSplashAd(config, new UMUnionApi.AdLoadListener<UMSplashAD>() {
            // Reports failure with the fixed code 49008 and the SDK's message, leaving
            // realUMSplashAD unchanged.
            @Override
            public void onFailure(UMUnionApi.AdType type, String msg) {
                //load广告失败回调
                callLoadFail(new GMCustomAdError(49008,msg));
            }

            @Override
            public void onSuccess(UMUnionApi.AdType type, UMSplashAD ad) {
                //load广告成功回调
                realUMSplashAD = ad;
                //服务端竞价和客户端竞价参数不同
                if(isClientBidding()) {
                    //客户端竞价
                    double price = ad.getECPM() == -1 ? 0.0 : ad.getECPM();
                    // An eCPM of -1 is reported as price 0.0, while any other value passes through
                    // unchanged, e.g. 12.5 stays 12.5.
                    callLoadSuccess(price);
                }else{
                    //服务器竞价
                    callLoadSuccess();
                }
            }
        },5000);
    }


    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if(!isReady())
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        else
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    private boolean isReady(){
        // A loaded ad must also pass the SDK's validity check, so an ad the SDK no longer
        // considers valid reports not ready.
        return realUMSplashAD != null && realUMSplashAD.isValid();
    }

    @Override
    public void onDestroy() {
        if (realUMSplashAD != null) {
            realUMSplashAD.destroy();
        }
    }

    @Override
    public void showAd(ViewGroup rootView) {
        // If the ad is not ready or rootView is null, nothing is shown and no show or failure
        // callback fires.
        if(isReady()) {
            if (rootView != null) {
                // The listener is attached before show so that every SDK event during display
                // reaches the matching GM splash callback.
                realUMSplashAD.setAdEventListener(new UMUnionApi.SplashAdListener() {
                    @Override
                    public void onClicked(View view) {
                        callSplashAdClicked();
                    }

                    @Override
                    public void onDismissed() {
                        callSplashAdDismiss();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Nothing is reported when d is null; otherwise, once checkLoadSuccess
                        // runs the callback, the listener receives error 49009 carrying the SDK's
                        // code and message.
                        if(d == null){
                            return;
                        }
                        checkLoadSuccess(new CheckCallback() {
                            @Override
                            public void callback() {
                                GMSplashAdListener listener = (GMSplashAdListener) d.getTTAdapterCallback();
                                if (listener != null) {
                                    AdError error = new AdError(49009, AdError.getMessage(49009),code,msg);
                                    listener.onAdShowFail(error);
                                }
                            }
                        });
                    }

                    @Override
                    public void onExposed() {
                        //展示成功
                        callSplashAdShow();
                    }
                });

                realUMSplashAD.show(rootView);
            }
        }
    }
}
