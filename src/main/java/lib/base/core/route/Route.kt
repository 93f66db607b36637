package lib.base.core.route

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the route from this host. */
fun Context.navigateTo(route: String) {
    // Navigating with this context starts the page from the caller.
    ARouter.getInstance().build(route).navigation(this)
}
