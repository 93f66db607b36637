/*
 * Loads one UMUnionSdk feed ad for the configured slot and returns it to mediation as a
 * GmUmNativeAd. On failure it reports code 49010 with the SDK's message.
 */
package selviria.ad.gm.adapter.um;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

import java.util.ArrayList;
import java.util.List;

public class UmNativeAdapter extends GMCustomNativeAdapter {
    public boolean isClientBidding() {
        // Bidding type 1 is treated as client bidding; other values leave the price unset.
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context,
                     final GMAdSlotNative gmAdSlotNative,
                     GMCustomServiceConfig gmCustomServiceConfig) {
        UMAdConfig adConfig = new UMAdConfig.Builder()
                .setSlotId(gmCustomServiceConfig.getADNNetworkSlotId())
                .build();
        UMUnionSdk.getApi().loadFeedAd(adConfig, new UMUnionApi.AdLoadListener<UMNativeAD>() {
            @Override
            public void onFailure(UMUnionApi.AdType adType, String message) {
                UmNativeAdapter.this.callLoadFail(new GMCustomAdError(49010, message));
            }

            @Override
            public void onSuccess(UMUnionApi.AdType adType, UMNativeAD umNativeAD) {
                // The list always holds exactly one wrapped ad per successful load.
                List list = new ArrayList<>();
                GMCustomBaseNativeAd customNativeAd = new GmUmNativeAd(context, umNativeAD,
                        gmAdSlotNative);
                if (isClientBidding()) {
                    // an ECPM of -1 means no price is available
                    double bidECPM = umNativeAD.getECPM() != -1 ? umNativeAD.getECPM() : 0;
                    customNativeAd.setBiddingPrice(bidECPM);
                }
                list.add(customNativeAd);
                // Success is reported only after the price is set, so mediation sees the bid
                // together with the ad.
                UmNativeAdapter.this.callLoadSuccess(list);
            }
        });
    }
}
