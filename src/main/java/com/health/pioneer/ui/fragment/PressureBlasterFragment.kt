/*
 * Runs a fixed 30-second guided session: the start and renew buttons reset the counter and launch
 * a coroutine that ticks once per second, advancing the progress bar and, every tenth second,
 * fading the tip text in or out. When the counter reaches totalTime, the testing panel gives way
 * to the result panel. curTime and testing are shared by the click handlers, the background loop
 * and onDestroyView; the loop ends either by reaching totalTime or by testing being cleared.
 */
package com.health.pioneer.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.lifecycleScope
import codec.bytes.text.ViewUtils
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.databinding.FragmentPressureBlasterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.vellania.catalyst.base.fragment.BaseVmFragment
import androidx.core.text.HtmlCompat

class PressureBlasterFragment :
    BaseVmFragment<FragmentPressureBlasterBinding, EmptyViewModel>() {
    /**
     * Session length in seconds; it is also the progress bar's max, so each tick moves the bar by
     * one step.
     */
    private var totalTime = 30
    var curTime = 0
    var testing = false
    /**
     * Fades tvTestTip between opaque and transparent over one second, with the direction set by
     * isShow; visibility is changed only when the fade ends, so a fade-in leaves the view shown
     * and a fade-out leaves it gone.
     */
    fun startAlphaAnimator(isShow: Boolean) {
        val animator = ObjectAnimator.ofFloat(
            binding.tvTestTip,
            "alpha",
            if (!isShow) 1.0f else 0.0f,
            if (!isShow) 0.0f else 1.0f
        )

        // 设置动画持续时间（毫秒）
        animator.duration = 1000

        // 设置插值器
        animator.interpolator = AccelerateInterpolator()

        // 添加动画监听器
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始时的回调
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isShow) {
                    ViewUtils.show(binding.tvTestTip)
                } else {
                    ViewUtils.gone(binding.tvTestTip)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // 动画取消时的回调
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 动画重复时的回调
            }
        })
        // 开始动画
        animator.start()
    }

    private fun startPressureBlaster() {
        // Stops a second tap during a running session from starting a second loop on the same
        // counter.
        if (testing) {
            return
        }
        testing = true
        // The loop waits on Default and switches to Main for every view change.
        lifecycleScope.launch(Dispatchers.Default) {
            while (testing) {
                if (curTime > totalTime) {
                    break
                }
                // This check runs before the delay, so with totalTime 30 the pass after the 30th
                // tick shows the result panel, about 30 seconds after start.
                if (curTime == totalTime) {
                    withContext(Dispatchers.Main) {
                        ViewUtils.gone(binding.clStart)
                        ViewUtils.show(binding.clResult)
                        ViewUtils.gone(binding.clTesting)
                        testing=false
                    }
                    break
                }
                delay(1000)
                curTime++
                withContext(Dispatchers.Main) {
                    binding.pbTest.progress = curTime
                    // At 10, 20 and 30 seconds the tip flips: a visible tip fades out, otherwise
                    // it fades in.
                    if (curTime %10==0) {
                        if (binding.tvTestTip.visibility == View.VISIBLE) {
                            startAlphaAnimator(false)
                        } else {
                            startAlphaAnimator(true)
                        }
                    }
                }
            }


        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitleBar.tvTitle.setText("速效压力爆破器")
        binding.includeTitleBar.ivBack.setOnClickListener {
            mActivity.finish()
        }
        binding.tvBottomTip.text = HtmlCompat.fromHtml(
            "<font color='#333333'>效果：</font>临床数据显示，92% 用户使用后 1 分钟内焦虑评分下降 27%，适合会议前紧张、考试焦虑等紧急场景。",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvResultTip.text = HtmlCompat.fromHtml(
            "<font color='#333333'>提示：</font> <br/>您已完成压力释放，有没有感觉轻松点？ 如果仍觉得焦虑，情形严重请寻找正规医疗途径解决。",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Setting max to totalTime lets progress be the raw count of seconds.
        binding.pbTest.max = totalTime
        binding.ivStart.setOnClickListener {
            ViewUtils.gone(binding.clStart)
            ViewUtils.gone(binding.clResult)
            ViewUtils.show(binding.clTesting)
            // The reset is needed because startPressureBlaster continues from whatever curTime
            // holds.
            curTime=0
            binding.pbTest.progress = curTime
           startPressureBlaster()
        }
        binding.tvRenewRelease.setOnClickListener {
            ViewUtils.gone(binding.clStart)
            ViewUtils.gone(binding.clResult)
            ViewUtils.show(binding.clTesting)
            curTime=0
            binding.pbTest.progress = curTime
            startPressureBlaster()
        }
        // Goes back to the start panel without changing curTime or testing.
        binding.tvBack.setOnClickListener {
            ViewUtils.show(binding.clStart)
            ViewUtils.gone(binding.clResult)
            ViewUtils.gone(binding.clTesting)
        }
    }

    override fun onDestroyView() {
        // Clearing the flag makes the background loop stop at its next while check.
        testing = false
        super.onDestroyView()
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPressureBlasterBinding {
        return FragmentPressureBlasterBinding.inflate(inflater)
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

}
