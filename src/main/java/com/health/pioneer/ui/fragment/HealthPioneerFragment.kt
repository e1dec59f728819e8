/*
 * Serves as a routed home screen whose three image buttons each open a fresh fragment inside
 * BaseReplaceFragmentActivity, passing the current activity. The loading, lazy-data and observer
 * hooks are left empty, and each resume turns status-bar light mode off.
 */
package com.health.pioneer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.databinding.FragmentHealthPioneerBinding
import com.health.pioneer.ui.activity.BaseReplaceFragmentActivity
import nu.vellania.catalyst.base.fragment.BaseVmFragment

/**
 * ARouter can build this fragment from the path string alone.
 */
@Route(path = "/health_pioneer/home")
class HealthPioneerFragment : BaseVmFragment<FragmentHealthPioneerBinding, EmptyViewModel>() {
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * Each tap builds a new fragment instance, so nothing carries over between openings.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivPressureBlaster.setOnClickListener {
            BaseReplaceFragmentActivity.start(PressureBlasterFragment(), activity)
        }
        binding.ivEnergyStation.setOnClickListener {
            BaseReplaceFragmentActivity.start(EnergyTestFragment(), activity)
        }
        binding.ivFirstAidGuide.setOnClickListener {
            BaseReplaceFragmentActivity.start(EmergenceStartFragment(), activity)
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    /**
     * Runs on every resume, so the status-bar setting is applied again whenever this fragment
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(mActivity, false)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHealthPioneerBinding {
        // Inflating without the container means the root view's layout attributes are not resolved
        // against any parent.
        return FragmentHealthPioneerBinding.inflate(inflater)
    }
}
