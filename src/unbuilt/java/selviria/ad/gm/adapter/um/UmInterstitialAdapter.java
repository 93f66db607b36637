/*
 * Connects UMUnionSdk interstitial ads to the mediation interstitial adapter. load() requests an
 * ad for the configured slot and keeps the returned AdDisplay in realAdDisplay. It reports load
 * success, with a price under client bidding, or load failure with code 49002. isReadyStatus,
 * onDestroy and showAd all act on that stored display, so showAd needs a load that has succeeded.
 */
package selviria.ad.gm.adapter.um;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.base.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

public class UmInterstitialAdapter extends GMCustomInterstitialAdapter {

    private UMUnionApi.AdDisplay realAdDisplay;

    @Override
    public void load(Context context, GMAdSlotInterstitial adSlotInterstitial, GMCustomServiceConfig config) {
        UMAdConfig adConfig = new UMAdConfig.Builder()
                .setSlotId(config.getADNNetworkSlotId())
                .build();
        // The SDK gets the context only when it is an Activity; any other context is passed as
        // null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        UMUnionSdk.getApi().loadInterstitialAd(activity, adConfig, new UMUnionApi.AdLoadListener<UMUnionApi.AdDisplay>() {
            @Override
            public void onFailure(UMUnionApi.AdType adType, String message) {
                // The SDK's message is wrapped under adapter code 49002.
                UmInterstitialAdapter.this.callLoadFail(new GMCustomAdError(49002, message));
            }

            @Override
            public void onSuccess(UMUnionApi.AdType adType, UMUnionApi.AdDisplay ad) {
                // The display is stored before success is reported, so readiness checks made in
                // response already see it.
                realAdDisplay = ad;
                if (isClientBidding()) {
                    // an ECPM of -1 means no price is available
                    double bidECPM = ad.getECPM() != -1 ? ad.getECPM() : 0;
                    UmInterstitialAdapter.this.callLoadSuccess(bidECPM);
                } else {
                    UmInterstitialAdapter.this.callLoadSuccess();
                }
            }
        });
    }

    public boolean isClientBidding() {
        // Only bidding type 1 counts as client bidding; any other value reports load success
        // without a price.
        return this.getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (realAdDisplay != null && realAdDisplay.isValid()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        if (realAdDisplay != null) {
            realAdDisplay.destroy();
        }
    }

    private boolean isReadyOnly() {
        // Applies the same null and validity test as isReadyStatus, but returns a boolean.
        return realAdDisplay != null && realAdDisplay.isValid();
    }

    @Override
    public void showAd(Activity activity) {
        // Listeners are attached before show(activity), so events raised while showing reach them.
        realAdDisplay.setAdEventListener(new UMUnionApi.AdEventListener() {
            @Override
            public void onClicked(View view) {
                callInterstitialAdClick();
            }

            @Override
            public void onError(final int code, final String error) {
                // A show error is forwarded only when d is non-null, and then only through
                // checkLoadSuccess.
                if (null != d) {
                    checkLoadSuccess(new GMCustomBaseAdapter.CheckCallback() {
                        @Override
                        public void callback() {
                            GMInterstitialAdListener adListener = (GMInterstitialAdListener) d.getTTAdapterCallback();
                            if (adListener != null) {
                                // The AdError combines code 49003 and its standard message with
                                // the SDK's own code and text.
                                adListener.onInterstitialShowFail(new AdError(49003, AdError.getMessage(49003), code, error));
                            }
                        }
                    });
                }
            }

            @Override
            public void onExposed() {
                callInterstitialShow();
            }
        });
        realAdDisplay.setAdCloseListener(new UMUnionApi.AdCloseListener() {
            @Override
            public void onClosed(UMUnionApi.AdType adType) {
                callInterstitialClosed();
            }
        });
        // realAdDisplay is set only in load's success callback, so this call needs that callback
        // to have run.
        realAdDisplay.show(activity);
    }
}
