package com.zm.king

import com.zm.base.BaseFragment
import com.zm.module_hw.R

/**
 * The mine tab of the HW main screen.
 */
class HwMineFragment : BaseFragment() {
    /**
     * Inflated without attaching; container only supplies the layout params.
     */
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? = inflater.inflate(R.layout.fragment_hw_mine, container, false)
}
