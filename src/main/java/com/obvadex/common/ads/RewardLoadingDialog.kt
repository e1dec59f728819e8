/*
 * Shows a dialog with a transparent background and an animated progress bar while a reward video
 * loads. initView marks the first showing and starts the animation, onResume clears that mark and
 * closes the dialog once loadRewardAd is true, and onDialogMiss and onDestroy cancel the
 * animation.
 */
package com.obvadex.common.ads

import android.view.LayoutInflater
import android.view.animation.Animation
import codec.bytes.text.ProgressAnimator
import codec.bytes.text.StringDecoder
import com.obvadex.common.base.AbstractFragmentDialog
import com.obvadex.common.databinding.DialogRewardLoadingBinding

/**
 * 激励视频加载弹窗
 */
class RewardLoadingDialog : AbstractFragmentDialog<DialogRewardLoadingBinding>() {

    /**
     * Kept so the animation can be cancelled later.
     */
    private var mAnim: Animation? = null

    private var loadRewardAd: Boolean = false

    private var currentProgress = 0

    private var isFirst: Boolean = false

    override fun setSize(): Float {
        return 0.3f
    }

    override fun initView() {
        isFirst = true
        //透明背景
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Stores the Animation returned by ProgressAnimator, passing the bar, 500 and true as
        // given.
        mAnim = ProgressAnimator.getInstance().animateProgress(binding.progressBar, 500, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAnim?.cancel()
    }

    /**
     * 取消动画并关闭弹窗
     */
    fun onDialogMiss() {
        mAnim?.cancel()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // isFirst is always false after this block, so the check below depends only on
        // loadRewardAd.
        if (isFirst) {
            isFirst = false
        }

        //激励视频已加载时关闭弹窗
        if (!isFirst && loadRewardAd) {
            dialog?.dismiss()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogRewardLoadingBinding {
        return DialogRewardLoadingBinding.inflate(inflater)
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
