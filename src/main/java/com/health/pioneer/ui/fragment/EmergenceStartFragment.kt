/*
 * Shows the entry screen of the emergency guide, with a title bar whose back icon finishes the
 * host activity. The guide button opens a new EmergenceStepsFragment through
 * BaseReplaceFragmentActivity.start. The data, observer and loading hooks are left empty because
 * the screen loads nothing.
 */
package com.health.pioneer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.databinding.FragmentEmergenceStartBinding
import com.health.pioneer.ui.activity.BaseReplaceFragmentActivity
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class EmergenceStartFragment : BaseVmFragment<FragmentEmergenceStartBinding, EmptyViewModel>() {

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitleBar.tvTitle.text = "急救黄金4分钟先锋指南"
        binding.includeTitleBar.ivBack.setOnClickListener {
            // Back closes the whole host activity rather than popping a fragment.
            mActivity.finish()
        }

        binding.tvEnterGuide.setOnClickListener {
            // Each tap builds a new steps fragment and hands it to the replacement activity with
            // this activity as context.
            BaseReplaceFragmentActivity.start(EmergenceStepsFragment(), mActivity)
        }
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume so the light status bar returns after another screen
        // changes it.
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEmergenceStartBinding {
        return FragmentEmergenceStartBinding.inflate(inflater)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
