/*
 * Loads GroMore rewarded and full-screen interstitial ads through MAdHolder, with one holder slot
 * for rewards and three for interstitials. Each load builds a fresh holder, replaces that slot and
 * passes the holder's events to the caller's listener through an adapter. Readiness checks and
 * show calls act on whatever holder the slot holds now. Before any load they return false or do
 * nothing. Interstitial loads are first gated by InterstitialFullAdCheck, and on any result other
 * than OK the listener gets an error and no holder is created.
 */
package io.current.organism.preload

import android.app.Activity

import io.current.organism.ErrorInfo
import io.current.organism.consts.IAdConst
import io.current.organism.listener.IAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.interstitialfull.IAdInterstitialFullScreenListener
import io.current.organism.preload.interstitialfull.InterstitialFullAdCheck
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener

import codec.bytes.text.StringDecoder

object AdManager
{
    // Every load overwrites its slot, and this object drops the old holder without showing it.
    private var rewardAdHolder: MAdHolder? = null
    private var interstitialFullAdHolder: MAdHolder? = null
    private var interstitialFullAdHolderV2: MAdHolder? = null
    private var interstitialFullAdHolderV3: MAdHolder? = null
    // The returned holder is the one stored in the slot, so the caller and AdManager share it. A
    // second load replaces the stored holder even if the caller still holds the first.
    fun loadGroMoreRewardedAd(
            activity: Activity, listener: IAdRewardVideoListener?
    ): MAdHolder?
    {
        rewardAdHolder = MAdHolder()
        rewardAdHolder?.load(
                activity,
                IAdConst.AD_POS_REWARD_IN,
                AdHolderParams().apply {
                    // The reward load uses adType 4 and the fixed position
                    // IAdConst.AD_POS_REWARD_IN. Every interstitial load here uses adType 6 with a
                    // caller-supplied position.
                    adType = 4
                },
                rewardedAdLoadCallback(listener)
        )
        return rewardAdHolder
    }

    fun isGroMoreRewardAdReady(): Boolean
    {
        // The Elvis return gives false when no reward load has happened yet. Otherwise readiness
        // is whatever the current holder reports.
        return (rewardAdHolder ?: return false).isGroMoreRewardAdReady()
    }

    /**
     *
     * 说明: 加载插屏全屏广告，未启用时回调错误并返回 null
     * @param pos 广告位
     */
    fun loadAndShowInterstitialFullAd(
            activity: Activity, pos: String,
            listener: IAdInterstitialFullScreenListener?
    ): MAdHolder?
    {
        // The check runs before any holder is created, so a failed check leaves the previous
        // holder in this slot untouched.
        val enable: AdCustomError = InterstitialFullAdCheck.isEnable()
        if (enable != AdCustomError.OK)
        {
            val toast = StringDecoder.decode(ByteArray(0), ByteArray(0)) + enable.code + "," + enable.errorMsg + ")"
            if (listener != null)
            {
                // The listener gets the code and message of the failing AdCustomError. With a null
                // listener, the null return is the only sign of failure.
                listener.onAdError(enable.code, enable.errorMsg)
            }
            return null
        }
        interstitialFullAdHolder = MAdHolder()
        interstitialFullAdHolder?.load(activity,
                pos,
                AdHolderParams().apply {
                    adType = 6
                },
                interstitialFullAdLoadCallback(listener)
        )
        return interstitialFullAdHolder
    }

    // Same flow as loadAndShowInterstitialFullAd but with its own slot, so a V2 load neither
    // replaces nor is replaced by the other interstitial loads.
    fun loadAndShowInterstitialFullAdV2(
            activity: Activity,
            pos: String,
            listener: IAdInterstitialFullScreenListener?
    ): MAdHolder?
    {
        val enable: AdCustomError = InterstitialFullAdCheck.isEnable()
        if (enable != AdCustomError.OK)
        {
            val toast = StringDecoder.decode(ByteArray(0), ByteArray(0)) + enable.code + "," + enable.errorMsg + ")"
            if (listener != null)
            {
                listener.onAdError(enable.code, enable.errorMsg)
            }
            return null
        }
        interstitialFullAdHolderV2 = MAdHolder()
        interstitialFullAdHolderV2?.load(activity, pos, AdHolderParams().apply { adType = 6 }, interstitialFullAdV2LoadCallback(listener))
        return interstitialFullAdHolderV2
    }

    // Third independent interstitial slot, with the same gate, adType and adapter as the other
    // two.
    fun loadAndShowInterstitialFullAdV3(
            activity: Activity, pos: String,
            listener: IAdInterstitialFullScreenListener?
    ): MAdHolder?
    {
        val enable = InterstitialFullAdCheck.isEnable()
        if (enable != AdCustomError.OK)
        {
            val toast: String = StringDecoder.decode(ByteArray(0), ByteArray(0)) + enable.code + "," + enable.errorMsg + ")"
            if (listener != null)
            {
                listener.onAdError(enable.code, enable.errorMsg)
            }
            return null
        }
        interstitialFullAdHolderV3 = MAdHolder()
        interstitialFullAdHolderV3?.load(activity,
                pos,
                AdHolderParams().apply {
                    adType = 6
                },
                interstitialFullAdV3LoadCallback(listener))
        return interstitialFullAdHolderV3
    }

    fun isGroMoreInterstitialFullAdReady(): Boolean
    {
        // Interstitial slots use the holder's isGroMoreRewardAdReady check, the same method the
        // reward slot uses.
        return (interstitialFullAdHolder ?: return false).isGroMoreRewardAdReady()
    }

    fun isGroMoreInterstitialFullAdReadyV2(): Boolean
    {
        return (interstitialFullAdHolderV2 ?: return false).isGroMoreRewardAdReady()
    }

    fun isGroMoreInterstitialFullAdReadyV3(): Boolean {
        return (interstitialFullAdHolderV3 ?: return false).isGroMoreRewardAdReady()
    }

    fun showGroMoreRewardedAd(activity: Activity)
    {
        // Shows whatever holder the slot holds, with no readiness check here, and does nothing if
        // the slot was never loaded.
        rewardAdHolder?.show(activity)
    }

    fun showGroMoreInterstitialFullAd(activity: Activity)
    {
        interstitialFullAdHolder?.show(activity)
    }

    fun showGroMoreInterstitialFullAdV2(activity: Activity)
    {
        interstitialFullAdHolderV2?.show(activity)
    }

    fun showGroMoreInterstitialFullAdV3(activity: Activity)
    {
        interstitialFullAdHolderV3?.show(activity)
    }

    /** Hands a reward holder's events to the reward cache's listener. */
    private fun rewardedAdLoadCallback(listener: IAdRewardVideoListener?): IAdListener = object : IAdListener
    {
        // Load failures deliver only a message, so the code passed on is always -1.
        override fun onAdFailed(message: String?) = listener?.onAdError(-1, message) ?: Unit
        override fun onAdShowFailed(errorInfo: ErrorInfo?) =
                listener?.onAdError(errorInfo?.code ?: -1, errorInfo?.message) ?: Unit
        override fun onAdLoaded() = listener?.onAdLoad() ?: Unit
        override fun onRewardVideoCached() = listener?.onVideoCached() ?: Unit
        override fun onAdShowed() = listener?.onAdShow() ?: Unit
        override fun onAdClicked() = listener?.onAdVideoClick() ?: Unit
        override fun onAdClosed() = listener?.onAdClose() ?: Unit
        override fun onSkippedVideo() = listener?.onAdSkipped() ?: Unit
        override fun onVideoFinish() = listener?.onVideoComplete() ?: Unit
        // Reward verification is always reported as true when the holder signals reward finish.
        override fun onRewardFinish() = listener?.onRewardVerify(true) ?: Unit
    }

    /** Hands an interstitial holder's events to an interstitial cache's listener. */
    private fun interstitialFullAdLoadCallback(listener: IAdInterstitialFullScreenListener?): IAdListener =
            object : IAdListener
            {
                override fun onAdFailed(message: String?) = listener?.onAdError(-1, message) ?: Unit
                // Unlike the reward adapter, show failures go to onAdShowFail and stay apart from
                // load errors sent to onAdError.
                override fun onAdShowFailed(errorInfo: ErrorInfo?) =
                        listener?.onAdShowFail(errorInfo?.code ?: -1, errorInfo?.message) ?: Unit
                override fun onAdLoaded() = listener?.onAdLoad() ?: Unit
                // The holder's cached event maps to onAdCached here and to onVideoCached in the
                // reward adapter.
                override fun onRewardVideoCached() = listener?.onAdCached() ?: Unit
                override fun onAdShowed() = listener?.onAdShow() ?: Unit
                override fun onAdClicked() = listener?.onAdClicked() ?: Unit
                override fun onAdClosed() = listener?.onAdClose() ?: Unit
                override fun onSkippedVideo() = listener?.onSkippedVideo() ?: Unit
                override fun onVideoFinish() = listener?.onAdComplete() ?: Unit
                override fun onRewardFinish() = listener?.onRewardVerify(true) ?: Unit
            }

    // The V2 and V3 adapters build the same mapping as the first. Each call creates a new adapter
    // bound to the listener it was given.
    private fun interstitialFullAdV2LoadCallback(listener: IAdInterstitialFullScreenListener?) =
            interstitialFullAdLoadCallback(listener)

    private fun interstitialFullAdV3LoadCallback(listener: IAdInterstitialFullScreenListener?) =
            interstitialFullAdLoadCallback(listener)

    const val AD_NO_SHOWTIME_OUT = 45
    const val AD_REQUEST_TIME_OUT = 1
}
