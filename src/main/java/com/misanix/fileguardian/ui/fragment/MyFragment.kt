/*
 * Shows the "my" page: it displays the device's Android ID as the user ID and wires four entries
 * that open other activities. The about and feedback entries both open MyFeedBackActivity, told
 * apart only by the "source" extra. The agreement and privacy entries open WebViewActivity with a
 * title and a URL chosen by the APK channel. The page loads no data, so its observer and loading
 * hooks are empty.
 */
package com.misanix.fileguardian.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.misanix.fileguardian.databinding.FragmentMyBinding

import codec.bytes.text.AgreementConstants
import codec.bytes.text.DeviceIdentifiers

import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.fragment.BaseVmFragment
import nu.vellania.catalyst.base.utils.ChannelUtils

import we.ketone.titration.activity.MyFeedBackActivity
import we.ketone.titration.activity.WebViewActivity
import com.obvadex.common.vm.EmptyViewModel

/**
 * 我的界面
 */
@Route(path = "/audit/FRAGMENT4")
class MyFragment : BaseVmFragment<FragmentMyBinding, EmptyViewModel>() {
    
    override fun createObserver() {
        
    }


    override fun initView(savedInstanceState: Bundle?) {

        // The ID shown is the device's Android ID read through DeviceIdentifiers with this
        // fragment's context.
        binding!!.tvUserid.text = "ID："+ DeviceIdentifiers.getAndroidId(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are set after the base class creates the view. Each click builds a new
        // Intent and starts it through requireContext, which throws if the fragment is no longer
        // attached.
        binding!!.aboutUs.setOnClickListener {

            val intent = Intent(context,MyFeedBackActivity::class.java)
            // This entry and the feedback entry open the same activity; only the "source" value
            // differs.
            intent.putExtra("source","about_us")
            requireContext().startActivity(intent)
        }
        binding!!.feedback.setOnClickListener {
            val intent = Intent(context,MyFeedBackActivity::class.java)
            intent.putExtra("source","feedback")
            requireContext().startActivity(intent)
        }

        binding!!.userAgreement.setOnClickListener {
            val intent = Intent(context,WebViewActivity::class.java)
            intent.putExtra("my_title","用户服务")
            val channel = ChannelUtils.getChannelFromApk(context)
            // Only the channel string "10010" takes its URL from AgreementConstants. Any other
            // channel value falls back to the URL held in BaseParams.
            if (channel == "10010"){
                intent.putExtra("web_view_url", AgreementConstants.AUDIT_URL_AGREEMENT)
            }else{
                intent.putExtra("web_view_url", BaseParams.params.URL_AGREEMENT)
            }

            requireContext().startActivity(intent)
        }
        binding!!.privacyPolicy.setOnClickListener {
            val intent = Intent(context,WebViewActivity::class.java)
            intent.putExtra("my_title","隐私政策")
            val channel = ChannelUtils.getChannelFromApk(context)
            // Same channel check as the agreement entry, here picking between the two privacy
            // policy URLs.
            if (channel == "10010"){
                intent.putExtra("web_view_url", AgreementConstants.AUDIT_URL_POLICY)
            }else{
                intent.putExtra("web_view_url", BaseParams.params.URL_POLICY)
            }
            requireContext().startActivity(intent)
        }
    }

    /**
     * Loading hooks required by the base class do nothing, since this page fetches nothing.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun lazyLoadData() {
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyBinding {
        return  FragmentMyBinding.inflate(inflater)
        
    }
    

    override fun onDestroyView() {
        super.onDestroyView()
        
    }
    
}
