package com.ixvatia.qmct.component

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvatia.qmct.R
import com.ixvatia.qmct.databinding.FragmentInfoCollectBinding
import com.ixvatia.qmct.viewmodule.InfoCollectViewModel
import com.zm.base.BaseFragment
import com.zm.base.ext.gone
import com.zm.base.ext.visible
import com.zm.datareport.BigDataReportV2Help

import lib.base.core.route.navigateTo
import lib.base.core.util.LogUtils
import lib.base.core.util.SpUtils

import nav.AppRoutes

@Route(path = "/app/infocollect")
class InfoCollectFragment : BaseFragment() {

    private lateinit var mDatabinding: FragmentInfoCollectBinding
    private val viewModel: InfoCollectViewModel by viewModels()

    private var gender = -1

    private val infoCategoryAdapter by lazy { InfoCategoryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDatabinding = DataBindingUtil.inflate<FragmentInfoCollectBinding>(
            inflater, R.layout.fragment_info_collect, container, false
        )
        return mDatabinding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        showStep(true)

        setupRecyclerView()
        observeViewModel()
        loadCategories()
        setListeners()
    }

    private fun observeViewModel() {

        viewModel.categoryList().observe(this) { categories ->
            categories?.let {
                infoCategoryAdapter.setList(it)
            }
        }

        viewModel.submitResult().observe(this) { isShowed ->

            getLoadDialogHelper()?.dismiss()

            if (isShowed) {
                markShownAndNavigate()
            }
        }
    }

    private fun loadCategories() {
        viewModel.requestCategories()
    }

    private fun markShownAndNavigate() {
        SpUtils.put("is_infocollect_showed", true)

        routeHost().navigateTo(AppRoutes.afterInfoCollect())

    }


    private fun setListeners() {

        mDatabinding.tvSkip.setOnClickListener {
            submitSelection()

        }

        mDatabinding.tvExpress.setOnClickListener {
            //提交
            submitSelection()
        }

        mDatabinding.rgInfoCollect.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbMan -> gender = 0
                R.id.rbWoman -> gender = 1
            }
            BigDataReportV2Help.reportInfoCollectEvent("q_c", "0", gender.toString())
            BigDataReportV2Help.reportBigDataTag("xb", gender.toString())
            Handler().postDelayed({
                showStep(false)
            }, 300)
        }

        infoCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            infoCategoryAdapter.toggleSelect(position)
            mDatabinding.tvExpress.isEnabled =
                infoCategoryAdapter.data.count { it.isSelected } > 0

            if (infoCategoryAdapter.data.count { it.isSelected } > 2) {
                submitSelection()
            }

        }
    }

    private fun setupRecyclerView() {

        mDatabinding.rvInfoCategory.adapter = infoCategoryAdapter
    }


    private fun showStep(isfirst: Boolean) {
        if (isfirst) {
            BigDataReportV2Help.reportInfoCollectEvent("q_s", "0")
            mDatabinding.tvTitle.setText(getString(R.string.pls_chose_sex))
            mDatabinding.rgInfoCollect.visible()
            mDatabinding.tvExpress.gone()
            mDatabinding.rvInfoCategory.gone()
        } else {
            BigDataReportV2Help.reportInfoCollectEvent("q_s", "1")
            mDatabinding.tvTitle.setText(getString(R.string.pls_chose_interest))
            mDatabinding.rgInfoCollect.gone()
            mDatabinding.tvExpress.visible()
            mDatabinding.rvInfoCategory.visible()
        }
    }


    private fun submitSelection() {

        if (gender == -1) {
            LogUtils.d("CustomRadioButtonTag", "跳过上报0")
            BigDataReportV2Help.reportInfoCollectEvent("sk_c", "0")
            markShownAndNavigate()
            return
        }

        val selectedItemsList = infoCategoryAdapter.data.filter { it.isSelected }

        val category_ids = selectedItemsList.map { it.id }.joinToString(",")

        if (category_ids.isEmpty()) {
            LogUtils.d("CustomRadioButtonTag", "跳过上报1")
            BigDataReportV2Help.reportInfoCollectEvent("sk_c", "1")
        } else {
            BigDataReportV2Help.reportInfoCollectEvent("q_c", "1", category_ids)
            BigDataReportV2Help.reportBigDataTag("xq", category_ids)
        }

        LogUtils.d("CustomRadioButtonTag", "category_ids=${category_ids}")

        getLoadDialogHelper()?.show()

        viewModel.submitInfo(category_ids, gender)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
