/*
 * Wraps one rewarded ad for a screen: attachToActivity keeps the host activity, drops it on
 * ON_DESTROY and shows a RewardLoadingDialog; load builds an MAdHolder and relays its callbacks to
 * the caller's listener while setting the cached, failed and shown flags; showAd picks a branch
 * from those flags; releaseAd destroys the holder. Call attachToActivity before load so the dialog
 * exists when a callback dismisses it, and call load before showAd, which does nothing while
 * adHolder is null.
 */
package com.obvadex.common.ads

import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import codec.bytes.text.AdEventReporter
import codec.bytes.text.StringDecoder
import codec.bytes.text.BaseAdManager

class RewardAdManager : BaseAdManager() {

    /**
     * Cleared by the lifecycle observer on ON_DESTROY, so it is null before attachment and after
     * the host is destroyed.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Replaced on every load call; showAd and releaseAd act only on the latest holder.
     */
    private var adHolder: MAdHolder? = null
    /**
     * Kept so the failure branch of showAd can notify the caller outside the load callbacks.
     */
    private var adListener: SimpleAdListener? = null
    private var loadingDialog: RewardLoadingDialog? = null
    private var timer: CountDownTimer? = null
    /**
     * Checked first in showAd, so a cached video is shown even if adFailed was also set.
     */
    private var rewardVideoCached = false // 奖励视频是否已缓存

    //广告失败
    private var adFailed = false
    /**
     * A constant true, so the report calls it guards always run.
     */
    private val trackingEnabled = true
    private val logTag = StringDecoder.utf8(byteArrayOf(), byteArrayOf())

    // 广告展示失败
    private var adShowFailed = false

    // 广告已展示
    private var adShowed = false
    /**
     * A null host registers no observer and shows no dialog; the observer removes itself on
     * destroy so it does not outlive the activity.
     */
    fun attachToActivity(hostActivity: AppCompatActivity?) {
        activity = hostActivity
        activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity?.lifecycle?.removeObserver(this)
                    activity = null
                }
            }
        })
        // The dialog is created only when the host's fragment manager is reachable; state loss is
        // allowed so showing after state save does not throw.
        activity?.supportFragmentManager?.let {
            loadingDialog = RewardLoadingDialog()
            loadingDialog?.showAllowingStateLoss(
                it,
                ""
            )
        }
    }

    /**
     * The listener is stored before loading so both the callbacks and showAd report to the same
     * caller.
     */
    override fun load(
        adId: String,
        activity: Activity,
        listener: SimpleAdListener?,
        adContainer: ViewGroup?
    ) {
        adId + StringDecoder.utf8(byteArrayOf(), byteArrayOf())
        adListener = listener
        val adHolderParams = AdHolderParams()
        adHolderParams.setAdType(4)
        adHolder = MAdHolder()
        adHolder?.load(activity, adId, adHolderParams, object : SimpleAdListener() {
            // 广告展示
            override fun onAdShowed() {
                super.onAdShowed()
                if (trackingEnabled) {
                    AdEventReporter.log(
                        StringDecoder.utf8(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                // 广告展示
                logTag
                adId + StringDecoder.utf8(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // The caller hears about the show before the flag is set and the dialog and timer
                // are cleared.
                listener?.onAdShowed()

                adShowed = true
                loadingDialog?.onDialogMiss()
                timer?.cancel()
                timer = null
            }

            // 广告关闭
            override fun onAdClosed() {
                super.onAdClosed()
                // The dialog is dismissed before the caller is told, so its close handling sees no
                // dialog open.
                loadingDialog?.onDialogMiss()
                AdEventReporter.getLoadingDialog()
                listener?.onAdClosed()
            }

            // 广告加载成功
            override fun onAdLoaded() {
                // The caller's onAdLoaded is not raised here; it comes from onRewardVideoCached
                // once the video can play.
                super.onAdLoaded()
            }

            // 广告加载失败
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // Besides dismissing the dialog and forwarding the message, this flag makes a
                // later showAd report failure instead of showing.
                adFailed = true
                loadingDialog?.onDialogMiss()
                logTag
                adId + StringDecoder.utf8(
                    byteArrayOf(),
                    byteArrayOf()
                )
                listener?.onAdFailed(message)
            }

            // 奖励广告视频缓存成功, 缓存成功后请调用show(Activity activity)方法展示广告
            override fun onRewardVideoCached() {
                super.onRewardVideoCached()
                // Caching is the point at which the caller is told the ad is loaded and may call
                // showAd.
                rewardVideoCached = true
                listener?.onAdLoaded()
            }

            // 视频广告播放完成
            override fun onVideoFinish() {
                super.onVideoFinish()
                if (trackingEnabled) {
                    AdEventReporter.getLoadingDialog() // 有奖广告观看完成
                }
            }

            // 广告展示失败
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                // The dialog is dismissed and the caller receives the same errorInfo the holder
                // supplied.
                adShowFailed = true
                logTag
                adId +
                        StringDecoder.utf8(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + errorInfo?.message
                loadingDialog?.onDialogMiss()
                // 广告展示失败
                logTag
                adId + StringDecoder.utf8(
                    byteArrayOf(),
                    byteArrayOf()
                )
                listener?.onAdShowFailed(errorInfo)
            }
        })
    }

    /**
     * Example: load failed and nothing was cached, so rewardVideoCached is false and adFailed
     * true, and the stored listener gets onAdFailed; with neither flag set the holder is asked to
     * show anyway; a null hostActivity skips both show branches.
     */
    fun showAd(hostActivity: Activity?) {
        StringDecoder.utf8(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.utf8(
            byteArrayOf(),
            byteArrayOf()
        )
        adHolder?.let {
            when {
                rewardVideoCached -> {
                    hostActivity?.let {
                        adHolder?.show(hostActivity)
                    }
                }
                adFailed -> {
                    // 广告加载失败, 直接跳过广告
                    StringDecoder.utf8(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.utf8(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    adListener?.onAdFailed(
                        StringDecoder.utf8(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                else -> {
                    StringDecoder.utf8(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.utf8(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    hostActivity?.let {
                        adHolder?.show(hostActivity)
                    }

                }
            }
        }
    }

    /**
     * Destroys the holder and cancels any timer; adHolder itself is not set to null.
     */
    fun releaseAd() {
        adHolder?.destroy()
        timer?.cancel()
        timer = null
    }
}
