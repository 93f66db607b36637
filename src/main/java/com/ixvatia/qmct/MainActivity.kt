/*
 * Builds a full-screen fragment container in code and fills it from a route on first creation. The
 * fragment in that container gets the first chance at each back press.
 */
package com.ixvatia.qmct

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zm.base.BaseFragment

/**
 * The main page: shows the route /module_hw/index and hands back presses to it.
 */
@Route(path = "/main/mainActivity")
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.main_container }
        setContentView(container)
        // Skipped on restore, where the fragment manager brings back the earlier fragment, so it
        // is not added twice.
        if (savedInstanceState == null) {
            val page = ARouter.getInstance().build("/module_hw/index").navigation() as Fragment
            // commitNow adds the fragment at once, so findFragmentById can see it right away.
            supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        }
    }

    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(R.id.main_container)
        // Only a BaseFragment returning true consumes the press. Any other fragment, or a false
        // result, falls through to the default behaviour.
        if ((page as? BaseFragment)?.onBackPressed() == true) return
        super.onBackPressed()
    }
}
