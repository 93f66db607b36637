/*
 * Reports fixed adapter and network SDK version strings to the mediation layer and starts the
 * UMConfigure SDK when asked to initialize.
 */
package selviria.ad.gm.adapter.um;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import selviria.device.Device;

public class UmAdapterConfiguration extends GMCustomAdapterConfiguration {
    @Override
    public String getAdapterSdkVersion() {
        return "1.4.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "1.4.0.0";
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        // The policy grant result is submitted before init, passing Device.getQID() as the
        // channel, device type 1 and a null push secret.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, gmCustomInitConfig.getAppKey(), Device.getQID(),
                1, null);
    }
}
