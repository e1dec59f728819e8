/*
 * Keeps one interstitial ad loaded in the background and shows it on request, with all ad events
 * passing through one shared listener proxy. cacheInterstitialFullAd stores the activity and
 * starts the first load. preloadInterstitialFullAd asks AdManager for a holder, keeps it in
 * mNextPreloadAd, and uses its callbacks to update the shared flags. When an ad is shown it
 * becomes mCurrPreloadAd, and a delayed handler message starts the next load.
 * showInterstitialFullAd moves the loaded holder into mCurrPreloadAd and shows it, waits for it,
 * or reloads, based on AdManager readiness, load age and loadState.
 */
package io.current.organism.preload.interstitialfull

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import codec.bytes.text.StringDecoder
import io.current.organism.consts.IAdConst
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.PreloadAdState
import io.current.organism.preload.proxy.InterstitialFullAdListenerProxy
import io.current.organism.utils.TimeRender

import java.lang.ref.WeakReference

/**
 * 插页广告预加载
 */
@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCacheV3 {


    /**
     * Set only in cacheInterstitialFullAd and cleared on ON_DESTROY; while it is null,
     * preloadGroMore does nothing, so handler-driven reloads stop.
     */
    private var mActivity: AppCompatActivity? = null

    /**
     * 当前预加载好展示的广告
     */
    var mCurrPreloadAd: MAdHolder? = null

    /**
     * 预加载广告对象
     */
    var mNextPreloadAd: MAdHolder? = null


    private var mPreAdIdIsBlank = false
    /**
     * 广告是否已加载缓存
     */
    var mIsAdCached = false

    /**
     * 广告是否正在展示中
     */
    var mIsAdShowing = false

    /**
     * Created by whichever of preload or show runs first and then reused; every ad event and
     * custom error reaches the caller only through it.
     */
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null

    /**
     * 预加载-预加载超时
     */
    private const val PRELOAD_TIME_OUT = 15000

    /**
     * 广告加载时间
     */
    var mAdLoadTime: Long = 0L

    /**
     * Stamped just before each load request; the Loading branch of showPreLoadInterstitialFullAd
     * measures elapsed time from it against PRELOAD_TIME_OUT.
     */
    private var mStartPreloadTime: Long = 0L

    /**
     * 重试次数
     */
    var mRetryCount: Int = 0
    private const val MESSAGE_ID = 100003
    /**
     * The only message the handler acts on; every sender removes pending copies first, so at most
     * one delayed reload is queued.
     */
    private const val MESSAGE_ID_BACK_UP = 100004

    var mHandler: MyHandler? = MyHandler(this)
    /**
     * Bound to the looper of the thread that first touches this object; the !! throws if that
     * thread has no looper.
     */
    class MyHandler(context : InterstitialFullAdCacheV3) : Handler(Looper.myLooper()!!) {

        private var reference: WeakReference<InterstitialFullAdCacheV3> = WeakReference(context)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Close (200 ms), show (5000 ms) and error retry (1000 ms) all schedule this
                // message to trigger a reload.
                MESSAGE_ID_BACK_UP -> {
                    if (reference.get() != null) {
                        preloadGroMore()
                    }
                }
            }
        }
    }

    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        mActivity = activity
        // Posting to the main looper keeps observer registration and the first load on the main
        // thread, where lifecycle observers must be added.
        Handler(Looper.getMainLooper()).post {
            mActivity?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removing the observer and dropping the reference lets the destroyed
                        // activity be collected; later reloads then do nothing until
                        // cacheInterstitialFullAd is called again.
                        mActivity?.lifecycle?.removeObserver(this)
                        mActivity = null
                    }
                }

            })
            preloadInterstitialFullAd(activity, false, null)
        }
    }

    private fun preloadGroMore() {
        // Reloads run on the UI thread of the stored activity.
        mActivity?.runOnUiThread {
            preloadInterstitialFullAd(mActivity, false, null)
        }
    }


    /**
     * 预加载插页广告
     */
    private fun preloadInterstitialFullAd(
        activity: Activity?,
        needShow: Boolean,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // A loaded ad that has not been shown blocks new requests; onAdShow, onAdError and the
        // expiry path in showPreLoadInterstitialFullAd clear the flag again.
        if (mIsAdCached) {
            return
        }

        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        // Background reloads pass null, so the last caller's listener stays attached to the proxy.
        listener?.let {
            interstitialFullAdListenerProxy?.setListener(it)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)
        // Without an activity no request is made; the caller gets ContextError through the proxy
        // instead.
        if (activity != null) {
            val adInterstitialFullAdListener = object : IAdInterstitialFullScreenListener {
                override fun onAdClicked() {
                    interstitialFullAdListenerProxy?.onAdClicked()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClose() {
                    interstitialFullAdListenerProxy?.onAdClose()
                    // The ad that just closed is released, and a reload is scheduled 200 ms later
                    // so the next show call has a holder to use.
                    mCurrPreloadAd?.destroy()
                    mCurrPreloadAd = null

                    mIsAdShowing = false

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                    mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 200)
                }

                override fun onAdCached() {
                }

                override fun onAdComplete() {
                    interstitialFullAdListenerProxy?.onAdComplete()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdError(code: Int, errorMsg: String?) {
                    // The failed holder is dropped and the cached flag cleared, so the next
                    // preload call is not blocked.
                    mNextPreloadAd?.destroy()

                    mNextPreloadAd = null
                    mIsAdCached = false

                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code,$errorMsg${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    // The failure is reported to the caller only when no ad is on screen; during a
                    // show it goes to the retry path instead.
                    if (!mIsAdShowing) {
                        interstitialFullAdListenerProxy?.onAdError(code, errorMsg)
                    } else {
                        if (mRetryCount >= 0) {
                            return
                        }
                        mRetryCount += 1
                        //广告展示中开启定时器重新请求
                        mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                        mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000)
                    }
                }

                override fun onAdLoad() {
                    interstitialFullAdListenerProxy?.onAdLoad()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    interstitialFullAdListenerProxy?.onAdCached()
                    mAdLoadTime = System.currentTimeMillis()
                    // needShow is true when a show path requested this load.
                    // mNeedShowWhenAdIsLoading is set when a show call found the ad still loading.
                    // For example, a show call 5 s into a load sets the flag, and the ad then
                    // appears as soon as this callback arrives.
                    if (needShow || mNeedShowWhenAdIsLoading) {
                        mNextPreloadAd?.show(activity)
                        mNeedShowWhenAdIsLoading = false
                    }
                    mIsAdCached = true
                    mRetryCount = 0
                }

                override fun onAdShow() {
                    interstitialFullAdListenerProxy?.onAdShow()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The holder that just appeared becomes current, so onAdClose destroys the one
                    // on screen. Clearing mIsAdCached lets the reload 5000 ms later request the
                    // next ad while this one is showing.
                    mCurrPreloadAd = mNextPreloadAd
                    mIsAdShowing = true
                    mIsAdCached = false

                    mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                    mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 5000)
                }

                override fun onAdStatus(
                    code: Int,
                    any: Any?
                ) {
                    interstitialFullAdListenerProxy?.onAdStatus(code, any)
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code,$any)"

                }

                override fun onAdVideoError(
                    errCode: Int,
                    errMsg: String
                ) {
                    interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)
                }

                override fun onAdShowFail(
                    errCode: Int,
                    errMsg: String
                ) {
                    interstitialFullAdListenerProxy?.onAdShowFail(errCode, errMsg)
                }

                override fun onRewardVerify(result: Boolean) {
                    interstitialFullAdListenerProxy?.onRewardVerify(result)
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$result)"
                }

                override fun onAdStartLoad() {
                    interstitialFullAdListenerProxy?.onAdStartLoad()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onSkippedVideo() {
                    interstitialFullAdListenerProxy?.onSkippedVideo()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            mStartPreloadTime = System.currentTimeMillis()

            // This holder is what onAdLoad shows and onAdShow moves into mCurrPreloadAd.
            mNextPreloadAd =
                AdManager.loadAndShowInterstitialFullAdV3(
                    activity,
                    IAdConst.AD_POS_VIDEO_IN,
                    adInterstitialFullAdListener
                )
        } else {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.ContextError.code,
                AdCustomError.ContextError.errorMsg
            )
        }

    }


    var mNeedShowWhenAdIsLoading = false

    /**
     * 展示预加载的插页广告
     */
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // When a load time exists and the TimeRender check with 45 passes, the cached ad is
        // reported as PreloadShowTimesError and discarded, and a load-and-show request replaces
        // it.
        val isOverspedMin = TimeRender.isOverspedMin(mAdLoadTime, 45)
        val isBelowMin = TimeRender.isOverspedMin(mStartPreloadTime, 1)

        if (mAdLoadTime > 0 && isOverspedMin) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.PreloadShowTimesError.code,
                AdCustomError.PreloadShowTimesError.errorMsg
            )
            mIsAdCached = false
            mCurrPreloadAd?.destroy()
            preloadInterstitialFullAd(activity, true, listener)
            return
        }

        // If AdManager reports its own ad as ready, that ad is shown directly and loadState is not
        // checked.
        val loadResult = AdManager.isGroMoreInterstitialFullAdReadyV3()

        if (loadResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity?.let { AdManager.showGroMoreInterstitialFullAdV3(it) }
            return
        }

        // Only called from showInterstitialFullAd after it has checked that mCurrPreloadAd is not
        // null.
        mCurrPreloadAd?.let {
            when (it.loadState) {
                PreloadAdState.Success -> {
                    if (activity != null) {
                        // If the activity is finishing, nothing is shown and no error is reported.
                        if (!activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }
                PreloadAdState.Loading -> {
                    // PRELOAD_TIME_OUT is 15000 ms. A load started at t and shown at t+16000 is
                    // abandoned and reloaded with needShow; at t+5000 the flag is set and onAdLoad
                    // shows the ad.
                    if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) { //超时准备重新加载
                        interstitialFullAdListenerProxy?.onAdError(
                            AdCustomError.PreloadTimesError.code,
                            AdCustomError.PreloadTimesError.errorMsg
                        )
                        mCurrPreloadAd?.destroy()
                        preloadInterstitialFullAd(activity, true, listener)
                    } else {
                        mNeedShowWhenAdIsLoading = true

                    }
                }
                else -> {
                    // Any state other than Success or Loading is reported as PreloadAdStatusError,
                    // and the ad is reloaded and shown when it arrives.
                    interstitialFullAdListenerProxy?.onAdError(
                        AdCustomError.PreloadAdStatusError.code,
                        AdCustomError.PreloadAdStatusError.errorMsg
                    )
                    mCurrPreloadAd?.destroy()
                    preloadInterstitialFullAd(activity, true, listener)
                }
            }
        }
    }

    /**
     * 展示插页广告
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)
        // Unlike preload, this replaces the caller's listener even with null, so events from this
        // show go to whatever was passed.
        interstitialFullAdListenerProxy?.setListener(listener)
        // Moving the latest holder into current lets the state checks below and onAdClose act on
        // the ad that will actually be shown.
        mCurrPreloadAd = mNextPreloadAd
        // A null holder means no load has been issued or the last one failed.
        if (mCurrPreloadAd == null) {
            val result = AdManager.isGroMoreInterstitialFullAdReadyV3()
            if (result) {
                activity?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreInterstitialFullAdV3(it)

                }
            } else {
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                // The caller first gets the error, then the ad is loaded and shown once onAdLoad
                // arrives.
                preloadInterstitialFullAd(activity, true, listener)
            }
        } else {
            showPreLoadInterstitialFullAd(activity, listener)
        }

        mPreAdIdIsBlank = false
    }
}
