/*
 * Wraps one loaded UMNativeAD as a mediation custom native ad. render() inflates a layout looked
 * up by name, fills in the title, content and image, binds the whole view for clicks, and forwards
 * the ad's click, exposure and error events to the mediation callbacks. After that it reports
 * success with the slot's width and height. getExpressView returns nothing useful until render has
 * built the view, and readiness reflects the wrapped ad's validity.
 */
package selviria.ad.gm.adapter.um;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.umeng.union.UMNativeAD;
import com.umeng.union.api.UMUnionApi;
import com.umeng.union.widget.UMNativeLayout;

import java.util.ArrayList;
import java.util.List;

import resource.app.support.ResourceHelper;

public class GmUmNativeAd extends GMCustomNativeAd {
    private final UMNativeAD umNativeAD;
    private final Context mContext;
    private UMNativeLayout expressView;
    private final GMAdSlotNative gmAdSlotNative;

    public GmUmNativeAd(Context context,
                        final UMNativeAD umNativeAD,
                        GMAdSlotNative gmAdSlotNative) {
        // Only the application context is kept; it is used for inflation, resource lookup and
        // image loading.
        this.mContext = context.getApplicationContext();
        this.umNativeAD = umNativeAD;
        this.gmAdSlotNative = gmAdSlotNative;
    }

    @Override
    public View getExpressView() {
        // Stays null until render() has inflated the layout, and may stay null if inflation fails.
        return expressView;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Ready only when an ad is present and the SDK still reports it valid.
        if (umNativeAD != null && umNativeAD.isValid()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        umNativeAD.destroy();
    }

    @Override
    public void render() {
        try {
            // layout and view ids are looked up by name at runtime
            expressView = (UMNativeLayout) LayoutInflater.from(mContext)
                    .inflate(ResourceHelper.getLayout(mContext, "gm_um_feed_ad_layout"), null, false);
            TextView title = expressView.findViewById(ResourceHelper.getId(mContext, "ad_tv_title"));
            title.setText(umNativeAD.getTitle());
            TextView desc = expressView.findViewById(ResourceHelper.getId(mContext, "ad_tv_content"));
            desc.setText(umNativeAD.getContent());
            ImageView image = expressView.findViewById(ResourceHelper.getId(mContext, "ad_iv_image"));
            // The image is loaded only when the ad has a non-empty URL and the layout has the
            // image view; otherwise the view keeps the layout's default content.
            if (!TextUtils.isEmpty(umNativeAD.getImageUrl()) && image != null) {
                Glide.with(mContext).load(umNativeAD.getImageUrl()).into(image);
            }

            // The root layout is the only view in the list passed to bindView.
            List<View> views = new ArrayList<>();
            views.add(expressView);
            umNativeAD.bindView(mContext, expressView, views);

            // An SDK error after rendering is reported as a render failure with the SDK's own code
            // and message.
            umNativeAD.setAdEventListener(new UMUnionApi.AdEventListener() {
                @Override
                public void onClicked(View view) {
                    callNativeAdClick();
                }

                @Override
                public void onError(int code, String error) {
                    callNativeRenderFail(expressView, error, code);
                }

                @Override
                public void onExposed() {
                    callNativeAdShow();
                }
            });
            // Success is reported as soon as binding finishes, using the slot's requested size,
            // before any exposure event.
            callNativeRenderSuccess(gmAdSlotNative.getWidth(), gmAdSlotNative.getHeight());
        } catch (Throwable e) {
            // Any Throwable from inflation, lookup or binding becomes a render failure with code
            // 49012; expressView may still be null here.
            callNativeRenderFail(expressView, e.getMessage(), 49012);
        }
    }

}
