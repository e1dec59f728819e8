/*
 * Shows a four-step guide in a ViewPager2 with swiping turned off, so only the back and next
 * buttons change the page. Each page is an EmergenceStepsListFragment that receives its step
 * number, from 1 to 4, as an argument. A page-change callback shows or hides the two buttons and
 * restyles the back button for each position. On the first page back is hidden, on the middle
 * pages back is outlined, and on the last page back is filled and next is hidden.
 */
package com.health.pioneer.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import codec.bytes.text.DensityUtils
import codec.bytes.text.EmergenceStepPage
import codec.bytes.text.ViewUtils
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.databinding.FragmentEmergenceStepsBinding
import com.health.pioneer.ui.adapter.EmergenceStepPageAdapter
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class EmergenceStepsFragment : BaseVmFragment<FragmentEmergenceStepsBinding, EmptyViewModel>() {

    override fun lazyLoadData() {
    }

    /**
     * This is filled only while it is empty, so a second initViewPager call on the same fragment
     * adds no duplicate pages.
     */
    private val stepPages = mutableListOf<EmergenceStepPage>()

    /**
     * The step number travels in the arguments bundle under the key "step_number".
     */
    private fun getFragment(number: Int): Fragment = EmergenceStepsListFragment().apply {
        val bundle = Bundle()
        bundle.putInt("step_number", number)
        this.arguments = bundle
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The barrier tracks both buttons so that views constrained to it follow their edge.
            barrierLastNext.referencedIds =
                intArrayOf(tvNext.id, tvLast.id)
            includeTitleBar.tvTitle.text = "急救黄金4分钟先锋指南"
            includeTitleBar.ivBack.setOnClickListener {
                mActivity.finish()
            }

            tvLast.setOnClickListener {
                // On page 0 the target index is -1, so the tap does nothing.
                if (nsViewPager.currentItem - 1 >= 0) {
                    nsViewPager.setCurrentItem(nsViewPager.currentItem - 1, true)
                }
            }

            tvNext.setOnClickListener {
                // With four pages, a tap on page 3 tests 4 < 4 and does nothing, and a null
                // adapter counts as 0 items, so the pager never moves.
                if (nsViewPager.currentItem + 1 < (nsViewPager.adapter?.itemCount ?: 0)) {
                    nsViewPager.setCurrentItem(nsViewPager.currentItem + 1, true)
                }
            }

            initViewPager()
        }
    }

    private fun initViewPager() {
        if (stepPages.size <= 0) {
            stepPages.add(EmergenceStepPage("第一步", getFragment(1)))
            stepPages.add(EmergenceStepPage("第二步", getFragment(2)))
            stepPages.add(EmergenceStepPage("第三步", getFragment(3)))
            stepPages.add(EmergenceStepPage("第四步", getFragment(4)))
            binding.nsViewPager.apply {
                // A limit equal to the page count keeps all four step fragments alive off screen.
                offscreenPageLimit = stepPages.size
                adapter = EmergenceStepPageAdapter(this@EmergenceStepsFragment, stepPages)
                setCurrentItem(0)
                // With swiping off, the click handlers above are the only way to change pages.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageSelected(position: Int) {
                        binding.apply {
                            when (position) {
                                0 -> {
                                    ViewUtils.gone(tvLast)
                                    ViewUtils.show(tvNext)
                                }
                                // The outlined style is set on each selection because the last
                                // page overwrites the back button's fill and stroke.
                                1, 2 -> {
                                    ViewUtils.show(tvLast)
                                    tvLast.setTextColor(Color.parseColor("#FF6522"))
                                    tvLast.shapeDrawableBuilder.apply {
                                        setSolidColor(Color.WHITE)
                                        setStrokeWidth(DensityUtils.dpToPx(1))
                                        setStrokeColor(Color.parseColor("#FF6522"))
                                        intoBackground()
                                    }

                                    ViewUtils.show(tvNext)
                                }
                                3 -> {
                                    ViewUtils.show(tvLast)
                                    tvLast.setTextColor(Color.WHITE)
                                    tvLast.shapeDrawableBuilder.apply {
                                        setSolidColor(Color.parseColor("#FF6522"))
                                        // Stroke width and color are zeroed so the outline from
                                        // the middle pages does not remain on the filled button.
                                        setStrokeWidth(0)
                                        setStrokeColor(0)
                                        intoBackground()
                                    }

                                    // There is no page after this one, so next is hidden.
                                    ViewUtils.gone(tvNext)
                                }
                            }
                        }

                    }
                })

            }
        }
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so returning here restores the light status bar.
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEmergenceStepsBinding {
        return FragmentEmergenceStepsBinding.inflate(inflater)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
