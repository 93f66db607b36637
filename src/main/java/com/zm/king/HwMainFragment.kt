/*
 * Hosts a two-tab screen, home and mine, registered as a router destination, and switches child
 * fragments in a frame layout by hiding and showing them. Both child fragments are created once at
 * construction, the home one reflectively by class name, and kept in a fixed list whose indices
 * match the tabs. Tab clicks play a button sound and call showTab, which records the current index
 * in selectedPosition so repeated taps do nothing. The binding set in onCreateView must exist
 * before onFragmentFirstVisible wires the listeners and opens tab 0.
 */
package com.zm.king

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.base.BaseFragment
import com.zm.module_hw.databinding.FragmentHwMainBinding
import utils.RingUtils

@Route(path = "/module_hw/index")
class HwMainFragment : BaseFragment() {

    private lateinit var mViewBinding: FragmentHwMainBinding

    var homeFragment: Fragment? = null

    /**
     * Index 0 is the home page and index 1 the mine page, and showTab relies on this order.
     */
    val fragments: List<Fragment>

    init {
        // Home page is created reflectively; failures are only logged
        try {
            homeFragment = Class.forName("com.zm.king.HwHomeFragment").newInstance() as Fragment
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        fragments = listOf(
            homeFragment!!,
            HwMineFragment()
        )
    }

    /**
     * A value of -1 means no tab is shown yet, so the first showTab call always proceeds and hides
     * no previous fragment.
     */
    var selectedPosition = -1

    private fun showTab(index: Int) {
        try {
            if (selectedPosition == index) {
                return
            }
            // Only index 0 selects the home label. Any other index selects the mine label.
            if (index == 0) {
                mViewBinding.tvHome.setSelected(true)
                mViewBinding.tvMine.setSelected(false)
            } else {
                mViewBinding.tvHome.setSelected(false)
                mViewBinding.tvMine.setSelected(true)
            }
            childFragmentManager.beginTransaction().apply {
                val fragment = fragments[index]
                val oldSelectedFragment =
                    if (selectedPosition >= 0) fragments[selectedPosition] else null
                // Hides every already added fragment except the target. For example, switching
                // from 0 to 1 hides the home page.
                fragments.filter {
                    it != fragment && it.isAdded
                }.forEach {
                    hide(it)
                }
                selectedPosition = index
                oldSelectedFragment?.let { hide(it) }
                // A fragment that is not yet added is first removed in a separate transaction and
                // then added to the frame layout within this one.
                if (!fragment.isAdded) {
                    childFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                    add(mViewBinding.flHwMain.id, fragment)
                }
                show(fragment)
                commitAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A pending back interception is used up once: the flag is cleared and the press is swallowed.
     * Otherwise, when no exit confirmation is needed, the device home screen is launched. When
     * confirmation is needed, a short toast appears 300 pixels above the bottom. Either way true
     * is returned, so the press is always handled here.
     */
    override fun onBackPressed(): Boolean {
        if (BaseFragment.isBackIntercepted()) {
            BaseFragment.setBackIntercepted(false)
            return true
        }
        if (!shouldConfirmExit()) {
            super.onBackPressed()
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        } else {
            val toast = Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentHwMainBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        mViewBinding.tvHome.setOnClickListener {
            RingUtils.startBtnRing()
            showTab(0)
        }
        mViewBinding.tvMine.setOnClickListener {
            RingUtils.startBtnRing()
            showTab(1)
        }
        showTab(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
