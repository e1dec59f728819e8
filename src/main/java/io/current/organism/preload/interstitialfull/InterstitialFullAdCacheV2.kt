/*
 * Keeps one full-screen interstitial ad preloaded and shows it on demand. cacheInterstitialFullAd
 * starts the first load. preloadInterstitialFullAd asks AdManager for a holder, keeps it in
 * mNextPreloadAd, and attaches a listener whose callbacks update the shared flags and forward
 * every event to interstitialFullAdListenerProxy. showInterstitialFullAd moves the next holder
 * into the current slot and then shows it, waits for it to finish loading, or discards it and
 * reloads. After a show or close, MyHandler posts a delayed message that runs preloadGroMore, so a
 * fresh ad is queued for the next call.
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

import io.current.organism.consts.IAdConst
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.PreloadAdState
import io.current.organism.preload.proxy.InterstitialFullAdListenerProxy
import io.current.organism.utils.TimeRender

import java.lang.ref.WeakReference

import codec.bytes.text.StringDecoder

@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCacheV2 {
    /**
     * Set by cacheInterstitialFullAd and cleared on ON_DESTROY; while it is null, preloadGroMore
     * does nothing, so delayed backup preloads stop once the activity is gone.
     */
    private var mActivity: AppCompatActivity? = null
    var mCurrPreloadAd: MAdHolder? = null      //当前展示广告对象
    var mNextPreloadAd: MAdHolder? = null    //预加载广告对象
    var mIsAdShowing = false    //广告是否正在展示
    var mIsAdCached = false     //广告是否已缓存
    private var mStartPreloadTime = 0L     //开始预加载时间
    var mAdLoadTime: Long = 0      //广告预加载完成时间
    /**
     * Set when a show is requested while the holder is still Loading; onAdLoad then shows the ad
     * right away and clears the flag.
     */
    var mNeedShowWhenAdIsLoading = false

    /**
     * Created lazily by whichever of the preload or show paths runs first; its activity is
     * overwritten on every call, so events go to the latest caller.
     */
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null

    /**
     * 15 * 1000 = 15000 ms; a holder still Loading after this long is dropped and reloaded by
     * showPreLoadInterstitialFullAd.
     */
    private const val PRELOAD_TIME_OUT = 15 * 1000 //预加载超时时间

    private const val MESSAGE_ID = 100003
    private var mPreAdIdIsBlank = false
    private const val MESSAGE_ID_BACK_UP = 100004
    var mRetryCount = 0
    /**
     * Bound to the Looper of the thread that first initialises the object; Looper.myLooper()!!
     * throws on a thread without a Looper, so the object must first be touched from a Looper
     * thread such as the main thread.
     */
    var mHandler = MyHandler(this)

    /**
     * Only MESSAGE_ID_BACK_UP is acted on, by calling preloadGroMore; other what codes are
     * ignored.
     */
    class MyHandler(context: InterstitialFullAdCacheV2): Handler(Looper.myLooper()!!) {
        private val reference: WeakReference<InterstitialFullAdCacheV2> = WeakReference(context)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_ID_BACK_UP -> {
                    val mJobExtensionService = reference.get()

                    mJobExtensionService?.preloadGroMore()
                }
            }
        }
    }

    /**
     * 进行预加载
     */
    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        mActivity = activity
        // Observer registration and the first preload are posted to the main looper, so they run
        // on the main thread even when this is called from elsewhere, and always after this call
        // returns.
        Handler(Looper.getMainLooper()).post {
            mActivity?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    //Activity 销毁时移除监听并释放引用
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mActivity?.lifecycle?.removeObserver(this)
                        mActivity = null
                    }
                }
            })

            // needShow is false, so onAdLoad only caches the ad unless a show request arrives
            // while it is loading.
            preloadInterstitialFullAd(activity, false, null)
        }

    }

    /**
     * 备用预加载
     */
    private fun preloadGroMore() {
        // Reuses the cached activity; if it was destroyed or never set, no backup preload happens.
        mActivity?.runOnUiThread {
            preloadInterstitialFullAd(mActivity, false, null)
        }
    }

    /**
     * 预加载插全屏广告
     * @param needShow 是否需要展示
     * @param listener 广告事件监听
     */
    private fun preloadInterstitialFullAd(
        activity: Activity?, needShow: Boolean, listener: IAdInterstitialFullScreenListener?
    ) {
        // While a loaded ad waits unshown, further preloads are skipped; onAdShow, onAdError and
        // the expiry path clear the flag to reopen this path.
        if (mIsAdCached) {
            return
        }

        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }

        // A null listener keeps the proxy's existing listener, unlike showInterstitialFullAd,
        // which overwrites it even with null.
        listener?.let {
            interstitialFullAdListenerProxy?.listener = it
        }
        interstitialFullAdListenerProxy?.activity = activity

        // With no activity, the error is reported through the proxy and no load starts;
        // mNextPreloadAd keeps its previous value.
        if (activity == null) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.ContextError.code, AdCustomError.ContextError.errorMsg
            )
            return
        }

        val adInterstitialFullAdListener = object : IAdInterstitialFullScreenListener {
            override fun onAdShow() {
                interstitialFullAdListenerProxy?.onAdShow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The shown ad becomes current so onAdClose can destroy it; clearing mIsAdCached
                // lets the preload posted 5000 ms later pass the guard.
                mCurrPreloadAd = mNextPreloadAd
                mIsAdShowing = true
                mIsAdCached = false

                mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 5000)
            }

            override fun onAdClicked() {
                interstitialFullAdListenerProxy?.onAdClicked()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }

            override fun onAdClose() {
                interstitialFullAdListenerProxy?.onAdClose()

                // The closed ad is destroyed, and the preload is rescheduled for 200 ms, replacing
                // any pending 5000 ms message from onAdShow, so only one backup preload stays
                // queued.
                mCurrPreloadAd?.destroy()
                mCurrPreloadAd = null

                mIsAdShowing = false

                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 200)
            }

            override fun onAdComplete() {
                interstitialFullAdListenerProxy?.onAdComplete()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onSkippedVideo() {
                interstitialFullAdListenerProxy?.onSkippedVideo()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdVideoError(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)

            }

            override fun onAdShowFail(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdShowFail(errCode, errMsg)
            }

            override fun onAdStatus(code: Int, any: Any?) {
                interstitialFullAdListenerProxy?.onAdStatus(code, any)

                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + any + ")"
            }

            override fun onAdLoad() {
                interstitialFullAdListenerProxy?.onAdLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                interstitialFullAdListenerProxy?.onAdCached()

                // Load timestamp for the expiry check in showPreLoadInterstitialFullAd; it stays 0
                // until the first successful load.
                mAdLoadTime = System.currentTimeMillis()

                // Example: a show request finds the holder Loading 5 s after preload start, so it
                // sets mNeedShowWhenAdIsLoading, and this callback then shows mNextPreloadAd and
                // clears the flag.
                if (needShow || mNeedShowWhenAdIsLoading) {
                    mNextPreloadAd?.show(activity)
                    mNeedShowWhenAdIsLoading = false
                }

                mIsAdCached = true
                mRetryCount = 0
            }

            override fun onAdError(errCode: Int, errMsg: String?) {

                // The failed holder is destroyed and cleared, so a later showInterstitialFullAd
                // finds null and tries the GroMore path or reports an error and reloads.
                mNextPreloadAd?.destroy()
                mNextPreloadAd = null
                mIsAdCached = false

                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errCode + "," + errMsg +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The failure reaches the caller's listener only when no ad is on screen; while
                // one is showing, it is kept from the listener.
                if (!mIsAdShowing) {
                    interstitialFullAdListenerProxy?.onAdError(errCode, errMsg)
                } else {
                    if (mRetryCount >= 0) {
                        return
                    }
                    mRetryCount++
                    mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                    mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000)
                }
            }

            override fun onAdStartLoad() {
                interstitialFullAdListenerProxy?.onAdStartLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onRewardVerify(rewardVerify: Boolean) {
                interstitialFullAdListenerProxy?.onRewardVerify(rewardVerify)
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardVerify + ")"
            }

            override fun onAdCached() {
            }

        }
        // Start time for the 15000 ms Loading timeout and the second expiry check.
        mStartPreloadTime = System.currentTimeMillis()
        // The holder is returned at once; its loadState shows progress, while the callbacks above
        // arrive later.
        mNextPreloadAd = AdManager.loadAndShowInterstitialFullAdV2(
            activity,
            IAdConst.AD_POS_SPLASH_TWO,
            adInterstitialFullAdListener
        )
    }

    /**
     * 展示预加载广告
     */
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // 广告是否过期，未过期、未展示过
        val overspedMin =
            TimeRender.isOverspedMin(mAdLoadTime, 45)  //广告预加载后一定时间后会过期
        val overspedMinGet =
            TimeRender.isOverspedMin(mStartPreloadTime, 1)
        // mAdLoadTime > 0 keeps an ad that never loaded from counting as expired. An expired ad
        // triggers an error report, clears the cache flag so the guard lets the reload through,
        // and reloads with needShow true, so the new ad shows as soon as it loads.
        if (mAdLoadTime > 0 && overspedMin) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.PreloadShowTimesError.code,
                AdCustomError.PreloadShowTimesError.errorMsg
            )
            mIsAdCached = false
            mCurrPreloadAd?.destroy()
            preloadInterstitialFullAd(activity, true, listener)
            return
        }
        // A ready GroMore ad takes priority and is shown through AdManager instead of the holder;
        // nothing happens if activity is null.
        if (AdManager.isGroMoreInterstitialFullAdReadyV2()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity?.let { AdManager.showGroMoreInterstitialFullAdV2(it) }
            return
        }
        // With no current holder, it returns without reporting anything.
        val currPreloadAd = mCurrPreloadAd ?: return
        when (currPreloadAd.loadState) {
            PreloadAdState.Success -> {
                // A loaded ad is shown only to a live activity; otherwise nothing is shown and no
                // reload starts.
                if (activity != null && !activity.isFinishing) currPreloadAd.show(activity)
            }
            PreloadAdState.Loading -> {
                // Example: a preload that started 16000 ms ago exceeds 15000, so it reports an
                // error, destroys the holder and reloads; one that started 5000 ms ago sets the
                // wait flag for onAdLoad instead.
                if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) {
                    interstitialFullAdListenerProxy?.onAdError(
                        AdCustomError.PreloadTimesError.code, AdCustomError.PreloadTimesError.errorMsg
                    )
                    mCurrPreloadAd?.destroy()
                    preloadInterstitialFullAd(activity, true, listener)
                } else {
                    //正在loading中，等加载回调后再展示
                    mNeedShowWhenAdIsLoading = true
                }
            }
            else -> {
                // Any other load state is reported as a status error, and the holder is replaced
                // by a fresh load that shows when ready.
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                mCurrPreloadAd?.destroy()
                preloadInterstitialFullAd(activity, true, listener)
            }
        }
    }

    /**
     * Public show entry; the given listener replaces the proxy's listener even when null, so later
     * events reach only this caller.
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {

        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }

        interstitialFullAdListenerProxy?.activity = activity
        interstitialFullAdListenerProxy?.listener = listener

        // Move the preloaded holder into the current slot; everything below decides what to do
        // from this holder.
        mCurrPreloadAd = mNextPreloadAd

        // No holder means nothing was preloaded, or the last load failed. The GroMore path is
        // tried first, then an error is reported and a load starts with needShow true, so the new
        // ad appears once it is ready.
        if (mCurrPreloadAd == null) {
            if (AdManager.isGroMoreInterstitialFullAdReadyV2()) {
                if (activity != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreInterstitialFullAdV2(activity)
                }
            } else {
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                preloadInterstitialFullAd(activity, true, listener)
            }
        } else {
            showPreLoadInterstitialFullAd(activity, listener)
        }
        mPreAdIdIsBlank = false
    }

}
