/*
 * Receives the lifecycle callbacks of one reward-video ad load, forwards most of them to the
 * shared proxy held by RewardAdManager, and updates the manager's static state: the loaded and
 * shown holders, the showing and loading flags, and the retry flag and count. When the video is
 * cached, the ad is shown at once if autoShow or the manager's retry flag is set. Show, close and
 * some errors post message 100004 to the manager's timeout handler, whose handling starts a fresh
 * load. Each post first removes any pending 100004, so at most one delayed reload is queued.
 */
package codec.bytes.text

import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdManager
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener

/**
 * autoShow controls two things: whether a cached video is shown immediately, and whether the shown
 * holder is destroyed when the ad closes.
 */
class RewardAdListener(private val autoShow: Boolean) : IAdRewardVideoListener {

    override fun onAdStartLoad() {
        RewardAdManager.instance.getProxy()?.onAdStartLoad()
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    override fun onAdLoad() {
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    override fun onVideoCached() {
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
        StringDecoder.tag(byteArrayOf(), byteArrayOf())

        // The proxy hears onVideoCached before onAdLoad, so a caller sees the cache notice first.
        val instance: RewardAdManager = RewardAdManager.instance
        instance.getProxy()?.onVideoCached()
        instance.getProxy()?.onAdLoad()
        RewardAdManager.setUnusedTime(System.currentTimeMillis())

        StringDecoder.tag(byteArrayOf(), byteArrayOf())
        StringDecoder.tag(byteArrayOf(), byteArrayOf()) + autoShow + StringDecoder.tag(byteArrayOf(), byteArrayOf()) + RewardAdManager.isRetryEnabled()

        // Example: with autoShow false and retry enabled, the ad is shown and the flag is cleared,
        // so one retry request produces only one automatic show.
        if (autoShow || RewardAdManager.isRetryEnabled()) {
            StringDecoder.tag(byteArrayOf(), byteArrayOf())
            StringDecoder.tag(byteArrayOf(), byteArrayOf()) + RewardAdManager.getLoadedAdHolder()
            AdManager.showGroMoreRewardedAd(ActivityUtils.getTopActivity())
            RewardAdManager.setRetryEnabled(false)
        }

        // Setting loading to true here makes loadAd return early while a cached ad waits, so no
        // second load replaces it; onAdShow and onAdError set it back to false.
        RewardAdManager.setLoading(true)
        RewardAdManager.setRetryCount(0)
    }

    override fun onAdError(code: Int, errorMsg: String?) {
        // A failed load discards the loaded holder and clears loading, so the next loadAd call can
        // start over.
        val loadedAdHolder: MAdHolder? = RewardAdManager.getLoadedAdHolder()
        loadedAdHolder?.destroy()

        val instance: RewardAdManager = RewardAdManager.instance
        RewardAdManager.setLoadedAdHolder(null)
        RewardAdManager.setLoading(false)

        StringDecoder.tag(byteArrayOf(), byteArrayOf())
        val log = StringDecoder.tag(byteArrayOf(), byteArrayOf()) + code + "," + errorMsg + StringDecoder.tag(byteArrayOf(), byteArrayOf())

        // For every error code except -10032, the loading dialog is dismissed; with -10032 it
        // stays up.
        if (code != -10032) {
            RewardAdManager.getLoadingDialog()?.onDialogMiss()
        }

        // When no ad is on screen, the error is reported to the proxy and no reload is scheduled
        // from here.
        if (!RewardAdManager.isAdShowing()) {
            instance.getProxy()?.onAdError(code, errorMsg)
            return
        }

        if (RewardAdManager.getRetryCount() >= 0) return
        RewardAdManager.setRetryCount(RewardAdManager.getRetryCount() + 1)

        // When an error arrives during a show and passes the retry-count check, a reload is queued
        // one second later.
        RewardAdManager.getTimeoutHandler()?.removeMessages(100004)
        RewardAdManager.getTimeoutHandler()?.sendEmptyMessageDelayed(100004, 1000L)
    }

    override fun onAdShow() {
        val instance: RewardAdManager = RewardAdManager.instance

        RewardAdManager.setUnusedFlag(true)
        // Showing ends the waiting phase, so the dialog is dismissed and the countdown timer is
        // cancelled and dropped so it can no longer fire.
        RewardAdManager.getLoadingDialog()?.onDialogMiss()

        val countDownTimer = RewardAdManager.getCountDownTimer()
        countDownTimer?.cancel()

        RewardAdManager.setCountDownTimer(null)

        if (RewardAdManager.isInitialized()) {
            AdEventReporter.tag.tag(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
            AdEventReporter.tag.NotifyPrefs()
        }

        instance.getProxy()?.onAdShow()
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
        StringDecoder.tag(byteArrayOf(), byteArrayOf())

        // The loaded holder becomes the shown holder, and the loaded slot keeps the same reference
        // until the next load replaces it.
        val loadedAdHolderAfterShow: MAdHolder? = RewardAdManager.getLoadedAdHolder()
        RewardAdManager.setShownAdHolder(loadedAdHolderAfterShow)
        RewardAdManager.setAdShowing(true)
        // Clearing loading lets the reload queued below run loadAd instead of returning early.
        RewardAdManager.setLoading(false)

        // A reload is scheduled 5000 ms after the ad appears, replacing any earlier pending
        // reload.
        RewardAdManager.getTimeoutHandler()?.removeMessages(100004)
        RewardAdManager.getTimeoutHandler()?.sendEmptyMessageDelayed(100004, 5000L)
    }

    override fun onAdVideoClick() {
        RewardAdManager.instance.getProxy()?.onAdVideoClick()
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    override fun onAdSkipped() {
        RewardAdManager.instance.getProxy()?.onAdSkipped()
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    override fun onVideoComplete() {
        if (RewardAdManager.isInitialized()) {
            AdEventReporter.tag.getLoadingDialog()
        }
        RewardAdManager.instance.getProxy()?.onVideoComplete()
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    override fun onRewardVerify(verified: Boolean) {
        RewardAdManager.instance.getProxy()?.onRewardVerify(verified)
        StringDecoder.tag(byteArrayOf(), byteArrayOf()) + verified + ")"
    }

    override fun onAdStatus(status: Int, extra: Any?) {
        RewardAdManager.instance.getProxy()?.onAdStatus(status, extra)
        StringDecoder.tag(byteArrayOf(), byteArrayOf()) + status + "," + extra + ")"
    }

    override fun onAdClose() {
        RewardAdManager.instance.getProxy()?.onAdClose()
        if (autoShow) {
            // Only autoShow loads destroy their shown holder on close; for other loads, the holder
            // stays in shownAdHolder.
            val shownAdHolder: MAdHolder? = RewardAdManager.getShownAdHolder()
            shownAdHolder?.destroy()
            RewardAdManager.setShownAdHolder(null)
        }
        RewardAdManager.setAdShowing(false)
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
        // After close, a reload runs 200 ms later.
        RewardAdManager.getTimeoutHandler()?.removeMessages(100004)
        RewardAdManager.getTimeoutHandler()?.sendEmptyMessageDelayed(100004, 200L)
    }
}
