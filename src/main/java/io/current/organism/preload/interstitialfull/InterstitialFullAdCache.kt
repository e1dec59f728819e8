/*
 * Keeps one full-screen interstitial ad ready for an activity and shows it on request.
 * cacheInterstitialFullAd stores the activity, watches its lifecycle and starts a preload through
 * AdManager. showInterstitialFullAd then takes the pending ad and shows it; if there is none, it
 * shows a GroMore-ready ad or reports an error and preloads again. Shared state lives in the
 * object's fields: mNextPreloadAd is the latest requested ad, mCurrPreloadAd the one chosen for
 * display, and flags record whether an ad is cached or showing. After an ad shows or closes, a
 * delayed MESSAGE_ID_BACK_UP message on MyHandler starts the next preload on the UI thread.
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

/**
 * The object keeps an AppCompatActivity in a static field; the observer registered in
 * cacheInterstitialFullAd clears it on ON_DESTROY.
 */
@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCache {

    private const val MESSAGE_ID = 100003
    private const val MESSAGE_ID_BACK_UP = 100004
    /**
     * Milliseconds, compared with the time since mStartPreloadTime in the Loading branch: a load
     * started 16,000 ms ago counts as timed out, one started 9,000 ms ago does not.
     */
    private const val PRELOAD_TIME_OUT = 15 * 1000
    /**
     * Created when the object is first used and bound to that thread's looper; the !! in MyHandler
     * throws if that thread has no looper.
     */
    private var mHandler: MyHandler? = MyHandler(this)


    /**
     * Set only by cacheInterstitialFullAd and nulled on ON_DESTROY; while it is null,
     * preloadGroMore does nothing.
     */
    private var mActivity: AppCompatActivity? = null

    /**********************************************************************/
    /*********************************1. 广告是否已缓存********************/
    /*********************************2. 广告是否正在展示******************/
    /*********************************3. 广告加载完成时间******************/
    /**********************************************************************/
    private var mIsAdCached = false
    /**
     * Decides in onAdError whether a load failure reaches the proxy: it is forwarded only while no
     * ad is on screen.
     */
    private var mIsAdShowing = false
    /**
     * Zero means no ad has loaded yet, and the 45-minute expiry check in
     * showPreLoadInterstitialFullAd is skipped in that case.
     */
    private var mAdLoadTime: Long = 0


    /**********************************************************************/
    /**************************广告预加载时间************************/
    /**********************************************************************/
    private var mStartPreloadTime: Long = 0

    /**********************************************************************/
    /****************************广告对象*****************************/
    /**********************************************************************/
    private var mCurrPreloadAd: MAdHolder? = null
    /**
     * Holds the holder returned by the latest AdManager call; the listener callbacks read this
     * field, not a captured value, so a newer preload changes which ad they act on.
     */
    private var mNextPreloadAd: MAdHolder? = null
    private var mRetryCount = 0


    /**********************************************************************/
    /**********************实例化一个广告监听器代理*****************/
    /**********************************************************************/
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null


    private var mPreAdIdIsBlank = false
    /**
     * Set when a show request arrives while the ad is still loading within the timeout; onAdLoad
     * shows the ad as soon as it loads and then clears the flag.
     */
    private var mNeedShowWhenAdIsLoading = false

    /**
     * Run from MyHandler; it preloads on the activity's UI thread without showing and without a
     * caller listener, so the proxy keeps its earlier listener.
     */
    private fun preloadGroMore() {
        mActivity?.runOnUiThread {
            preloadInterstitialFullAd(mActivity, false, null)
        }
    }

    /**
     * @param:  预加载广告
     */
    private fun preloadInterstitialFullAd(
        activity: Activity?,
        needShow: Boolean,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // 如果当前广告数据已经加载，则直接return
        if (mIsAdCached) {
            // mIsAdCached becomes true only in onAdLoad and is cleared by onAdError, onAdShow and
            // the expiry path, so a ready ad blocks any new request.
            return
        }

        // 如果没有实例化
        if (interstitialFullAdListenerProxy == null) {
            // The proxy is created once and reused; a new listener is set only when one is passed,
            // so a null listener leaves the earlier one in place.
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }

        listener?.apply {
            interstitialFullAdListenerProxy?.setListener(listener)
        }

        interstitialFullAdListenerProxy?.setActivity(activity)
        // No request can be made without an activity; the proxy exists from the step above, so the
        // ContextError always reaches it.
        if (activity == null) {
            if (interstitialFullAdListenerProxy != null) {
                val contextError = AdCustomError.ContextError
                interstitialFullAdListenerProxy!!.onAdError(
                    contextError.getCode(),
                    contextError.getErrorMsg()
                )
            }
            return
        }

        // The callbacks capture the activity and needShow of this call and keep the object's
        // fields in step with the ad's events.
        val iAdInterstitialFullScreenListener = object : IAdInterstitialFullScreenListener {
            override fun onAdStartLoad() {
                interstitialFullAdListenerProxy?.onAdStartLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }


            // The failed pending ad is destroyed and the cached flag cleared, so the next preload
            // call is not skipped.
            override fun onAdError(code: Int, errorMsg: String?) {
                mNextPreloadAd?.destroy()
                mNextPreloadAd = null
                mIsAdCached = false

                val errorInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        code + "," + errorMsg +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!mIsAdShowing) {
                    if (interstitialFullAdListenerProxy != null) {
                        interstitialFullAdListenerProxy!!.onAdError(code, errorMsg)
                    }
                }else{
                    // 当前有广告展示时，延迟重试预加载
                    if(mRetryCount<0){
                        mRetryCount++
                        mHandler?.let { mHandler?.removeMessages(MESSAGE_ID_BACK_UP) }
                        mHandler?.sendEmptyMessageDelayed(
                            MESSAGE_ID_BACK_UP,
                            1000
                        )
                    }
                }
            }

            // The load time is recorded for the 45-minute expiry check, and the ad is shown at
            // once if this preload was asked to show or a show request came in during loading.
            // Only then is it marked cached.
            override fun onAdLoad() {
                interstitialFullAdListenerProxy?.onAdLoad()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                interstitialFullAdListenerProxy?.onAdCached()

                // 记录广告加载完成时间
                mAdLoadTime = System.currentTimeMillis()
                if (needShow || mNeedShowWhenAdIsLoading) {
                    mNextPreloadAd?.show(activity)
                    mNeedShowWhenAdIsLoading = false
                }

                mIsAdCached = true
                mRetryCount = 0
            }

            override fun onAdCached() {
            }

            // The ad on screen becomes mCurrPreloadAd so that onAdClose can destroy it. Clearing
            // mIsAdCached lets the next preload pass the early return. Any queued preload message
            // is removed first, so only one remains, due 5,000 ms later.
            override fun onAdShow() {
                interstitialFullAdListenerProxy?.onAdShow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // currPreloadAd 是已经在请求广告，但是状态未知的广告
                mCurrPreloadAd = mNextPreloadAd
                // 标识广告正在展示
                mIsAdShowing = true
                // 当前正在展示的状态，就无所谓下次预加载成功还是失败了
                mIsAdCached = false

                // 广告展示5s之后，预加载下一个广告
                mHandler?.let {
                    mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                }
                mHandler?.sendEmptyMessageDelayed(
                    MESSAGE_ID_BACK_UP,
                    5 * 1000
                )
            }

            override fun onAdVideoError(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)
            }

            override fun onAdClicked() {
                interstitialFullAdListenerProxy?.onAdClicked()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // Destroys the ad that was shown, clears the showing flag and replaces any queued
            // preload message with one due 200 ms later.
            override fun onAdClose() {
                interstitialFullAdListenerProxy?.onAdClose()
                mCurrPreloadAd?.destroy()
                mCurrPreloadAd = null
                // 一个广告关闭了,关闭广告展示状态
                mIsAdShowing = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mHandler?.let {
                    mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                }
                mHandler?.sendEmptyMessageDelayed(
                    MESSAGE_ID_BACK_UP,
                    200
                )

            }

            override fun onAdComplete() {
                interstitialFullAdListenerProxy?.onAdComplete()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdStatus(code: Int, any: Any?) {
                interstitialFullAdListenerProxy?.onAdStatus(code, any)
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        code + "," + any + ")"
            }

            override fun onAdShowFail(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdShowFail(errCode, errMsg)
            }

            override fun onSkippedVideo() {
                interstitialFullAdListenerProxy?.onSkippedVideo()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onRewardVerify(result: Boolean) {
                interstitialFullAdListenerProxy?.onRewardVerify(result)

                val rewardVerify = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        result + ")"
            }
        }

        // Recorded before the request; the Loading branch measures the 15-second timeout from it.
        mStartPreloadTime = System.currentTimeMillis()

        // AdManager starts the load and returns the holder at once; the results arrive through the
        // listener above.
        mNextPreloadAd = AdManager.loadAndShowInterstitialFullAd(
            activity, IAdConst.AD_POS_INTERSTITIAL_IN,
            iAdInterstitialFullScreenListener
        )
    }


    /**
     * @param: 展示预加载的广告
     */
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // 广告数据是否超过有效期
        val expire = TimeRender.isOverspedMin(mAdLoadTime, 45)
        // 正在加载广告数据，是否超过有效期
        val expireInLoading = TimeRender.isOverspedMin(mStartPreloadTime, 1)
        // 1、广告缓存过期
        if (mAdLoadTime > 0 && expire) {
            interstitialFullAdListenerProxy?.apply {
                val preloadShowTimesError = AdCustomError.PreloadShowTimesError
                this.onAdError(preloadShowTimesError.getCode(), preloadShowTimesError.getErrorMsg())
            }

            mIsAdCached = false
            mCurrPreloadAd?.destroy()
            // 预加载下一个广告
            preloadInterstitialFullAd(activity, true, listener)
            return
        }

        // 3、有可用的groMore广告，直接展示groMore广告返回
        if (AdManager.isGroMoreInterstitialFullAdReady()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity?.let { AdManager.showGroMoreInterstitialFullAd(it) }
            return
        }

        // 4、有可用的自加载广告，直接展示
        if (mCurrPreloadAd == null) {
            return
        }
        val mStatus: PreloadAdState? = mCurrPreloadAd?.let { it.getLoadState() }
        // For example, a show request 9,000 ms into loading only sets the flag, while one at
        // 15,000 ms or later reports PreloadTimesError and starts a new load that shows itself.
        when (mStatus) {
            PreloadAdState.Loading -> {
                val time = System.currentTimeMillis() - mStartPreloadTime
                val timeOut = time >= PRELOAD_TIME_OUT
                // 没有超过预加载时间
                if (!timeOut) {
                    mNeedShowWhenAdIsLoading = true
                } else {
                    interstitialFullAdListenerProxy?.apply {
                        val preloadShowTimesError = AdCustomError.PreloadTimesError
                        this.onAdError(
                            preloadShowTimesError.getCode(),
                            preloadShowTimesError.getErrorMsg()
                        )
                    }

                    mCurrPreloadAd?.destroy()
                    preloadInterstitialFullAd(activity, true, listener)
                }
            }
            // The ad shows only while the activity is alive and not finishing; otherwise nothing
            // happens and the ad stays held.
            PreloadAdState.Success -> {
                // 重新开始展示广告
                if (activity != null && !activity.isFinishing) {

                    mCurrPreloadAd?.show(activity)
                }
            }

            // 其他的所有情况
            else -> {
                interstitialFullAdListenerProxy?.apply {
                    val preloadShowTimesError = AdCustomError.PreloadAdStatusError
                    this.onAdError(
                        preloadShowTimesError.getCode(),
                        preloadShowTimesError.getErrorMsg()
                    )
                }
                mCurrPreloadAd?.destroy()
                preloadInterstitialFullAd(activity, true, listener)
            }
        }

    }


    /**
     * Entry point for caching. The work is posted to the main looper so the lifecycle observer is
     * added on the main thread; on ON_DESTROY the observer removes itself and drops the activity.
     * The preload then starts without showing.
     */
    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        mActivity = activity
        Handler(Looper.getMainLooper()).post {
            mActivity?.apply {
                lifecycle?.addObserver(object : LifecycleEventObserver {

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            mActivity?.lifecycle?.removeObserver(this)
                            mActivity = null
                        }
                    }
                })
            }
            preloadInterstitialFullAd(activity, false, null)

        }
    }


    /**
     * @param:展示广告功能
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // 如果没有实例化
        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }

        interstitialFullAdListenerProxy?.setActivity(activity)

        interstitialFullAdListenerProxy?.setListener(listener)

        // After this both fields point to the same holder until a new preload replaces
        // mNextPreloadAd.
        mCurrPreloadAd = mNextPreloadAd

        // 1、没有有效的缓存
        if (mCurrPreloadAd == null) {
            if (AdManager.isGroMoreInterstitialFullAdReady()) {
                activity?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreInterstitialFullAd(activity)
                }
            } else {
                val adCenterPreloadAdStatusError = AdCustomError.PreloadAdStatusError
                interstitialFullAdListenerProxy?.onAdError(
                    adCenterPreloadAdStatusError.getCode(),
                    adCenterPreloadAdStatusError.getErrorMsg()
                )
                // 预加载插屏广告
                preloadInterstitialFullAd(activity, true, listener)
            }
        } else {
            // 2、有有效的预加载缓存
            showPreLoadInterstitialFullAd(activity, listener)
        }

        mPreAdIdIsBlank = false
    }

    /**
     * Holds the cache object through a WeakReference. It runs preloadGroMore only for
     * MESSAGE_ID_BACK_UP, and only while that reference still resolves; any other message id is
     * ignored.
     */
    class MyHandler(context: InterstitialFullAdCache) : Handler(Looper.myLooper()!!) {
        private var reference = WeakReference<InterstitialFullAdCache>(context)


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_ID_BACK_UP) {
                reference.get()?.let {
                    preloadGroMore()
                }
            }
        }

    }
}
