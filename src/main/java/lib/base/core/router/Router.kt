package lib.base.core.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Services looked up by route through ARouter.
 */
object Router {

    /**
     * The result is dropped; only the lookup itself matters here.
     */
    fun preloadService(path: String) {
        getService(path)
    }

    fun getService(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
