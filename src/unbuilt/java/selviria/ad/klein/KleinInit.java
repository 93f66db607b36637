/*
 * Probes once, during class initialization, for the Klevin SDK class. If it is found, the code
 * sets the flag and registers a KleinCallback; otherwise it prints the exception, the flag stays
 * false and init does nothing.
 */
package selviria.ad.klein;

import android.app.Application;

import androidx.annotation.Keep;

import adsdk.core.registry.AdRegistry;
import adsdk.core.klein.KleinCallback;
import adsdk.core.klein.KleinSdk;

@Keep
public class KleinInit {

    private static boolean init = false;

    static {
        try {
            Class.forName("com.tencent.klevin.KlevinManager");
            init = true;
            AdRegistry.register(new KleinCallback());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Keep
    public static void init(Application app, String appid, boolean debug) {
        // Skips SDK initialization when the probe failed, so KleinSdk.init runs only if the class
        // was present.
        if (!init) {
            return;
        }
        KleinSdk.init(app, appid, debug);
    }

    public static boolean support(){
        return init;
    }
}
