/*
 * Tab fragment registered with ARouter under its path that only inflates FragmentTab5Binding.
 * Apart from getBinding, and onDestroyView calling super, every override is empty. As a result,
 * the page shows its layout with no data, observers or click handlers.
 */
package com.misanix.fileguardian.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.misanix.fileguardian.databinding.FragmentTab5Binding

import nu.vellania.catalyst.base.fragment.BaseVmFragment

import com.obvadex.common.vm.EmptyViewModel

@Route(path = "/audit/FRAGMENT5")
class Tab5Fragment : BaseVmFragment<FragmentTab5Binding, EmptyViewModel>() {
    
    override fun createObserver() {
        
    }
    
    override fun lazyLoadData() {
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTab5Binding {
        // Inflated without the parent container, as MyFragment also does.
        return FragmentTab5Binding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }
    override fun onDestroyView() {
        super.onDestroyView()
        
    }
    
}
