/*
 * Exposes one static entry point that passes an Android Context to l_2.c.
 */
package selviria.device;

import android.content.Context;

import p.b.l_2;

public class ReportDevice {
    public static void init(Context con) {
        l_2.c(con, "");
    }
}
