/*
 * Keeps one rewarded video ad loaded ahead of time in a process-wide singleton, so a later show
 * request can play it at once. cacheRewardVideo stores the activity and starts the first preload.
 * preloadRewardVideo asks AdManager for a GroMore rewarded ad and attaches an inner listener whose
 * callbacks update the shared flags and forward every event to rewardAdVideoListenerProxy.
 * showRewardVideo makes the pending ad current, then shows it, waits for it or reloads it,
 * depending on its age and load state. After a show, close or retry, a delayed MESSAGE_ID_BACK_UP
 * message on MyHandler starts the next preload on the UI thread.
 */
package io.current.organism.preload.rewardvideo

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
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.PreloadAdState
import io.current.organism.preload.proxy.RewardAdVideoListenerProxy
import io.current.organism.utils.TimeRender
import java.lang.ref.WeakReference

/** 备用视频广告缓存方案*/
@SuppressLint("StaticFieldLeak")
object RewardVideoAdCache {

    private const val MESSAGE_ID = 100003
    /**
     * Each post of this message first removes any queued copy, so at most one delayed backup
     * preload is pending at a time.
     */
    private const val MESSAGE_ID_BACK_UP = 100004
    /**
     * 15000 ms. It is the Loading-state timeout in showPreLoadRewardAd, and a third of it (5000
     * ms) is the delay before preloading again after a show.
     */
    private const val PRELOAD_TIME_OUT = 1000L * 15 //视频预加载超时时间为15秒
    /**
     * Set from the result of AdManager.loadGroMoreRewardedAd. It is copied into mCurrPreloadAd
     * when a show is requested or starts.
     */
    private var mNextPreloadAd: MAdHolder? = null //当前备用预加载的广告实体
    private var mCurrPreloadAd: MAdHolder? = null   //即将展示的广告实体
    private var mRetryCount = 0 //重新缓存次数
    private var mActivity: AppCompatActivity? = null
    /**
     * Created when the object is first initialised, using Looper.myLooper()!!, so that first
     * access must happen on a thread that has a looper or it throws.
     */
    private var mHandler: MyHandler? = MyHandler(this)

    var rewardAdVideoListenerProxy: RewardAdVideoListenerProxy? = null
    private var mIsAdShowing = false //是否正在显示广告
    private var mIsAdCached = false  //是否已经缓存广告
    private var mAdLoadTime = 0L   //备用广告加载时间 //广告下载完毕后用于检查广告展示与加载间隔情况
    private var mStartPreloadTime = 0L // 开始预加载时间 //预加载启动时间，用于视频预加载超时处理
    private var mPreAdIdIsBlank = false   //预加载广告ID是否为空

    //是否有广告需要在预加载的时候展示
    private var mNeedShowWhenAdIsLoading = false

    /**
     * Reacts only to MESSAGE_ID_BACK_UP, and only while its weak reference to the cache still
     * resolves.
     */
    class MyHandler constructor(c: RewardVideoAdCache) : Handler(Looper.myLooper()!!) {
        private val reference: WeakReference<RewardVideoAdCache?>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_ID_BACK_UP && reference.get() != null) {
                preloadGroMore()
            }
        }
        init {
            reference = WeakReference<RewardVideoAdCache?>(c)
        }
    }

    /**备用广告预加载*/
    private fun preloadGroMore() {
        // If mActivity was cleared on destroy, the lambda is never posted and the backup preload
        // is skipped until cacheRewardVideo is called again.
        mActivity?.runOnUiThread {
            preloadRewardVideo(mActivity, false,null)
        }
    }

    /** 预加载 */
    fun cacheRewardVideo(activity: AppCompatActivity) {
        mActivity = activity
        // The observer drops mActivity on ON_DESTROY so the singleton does not keep holding the
        // destroyed activity.
        activity.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mActivity?.lifecycle?.removeObserver(this)
                    mActivity = null
                }
            }
        })
        //预加载
        preloadRewardVideo(activity, false,null)
    }

    /**
     * needShow true means the ad plays as soon as its video is cached. listener, when not null,
     * becomes the proxy's target.
     */
    private fun preloadRewardVideo(activity: Activity?, needShow: Boolean,listener: IAdRewardVideoListener?) {
        //广告是否已经缓存，缓存好了表示准备展示，不需要重复预加载
        if (mIsAdCached) return
        //监听
        if (rewardAdVideoListenerProxy == null) {
            // The proxy is created lazily and shared by all loads. Its listener is replaced only
            // when a non-null one is passed.
            rewardAdVideoListenerProxy = RewardAdVideoListenerProxy(activity, null)
        }
        listener?.let {
            rewardAdVideoListenerProxy?.setListener(it)
        }
        rewardAdVideoListenerProxy?.setActivity(activity)

        //处理参数
        if (activity == null) {
            // A null activity is reported as ContextError through the proxy, and no load is
            // started.
            rewardAdVideoListenerProxy?.onAdError(
                AdCustomError.ContextError.code,
                AdCustomError.ContextError.errorMsg
            )
            return
        }

        val listener: IAdRewardVideoListener = object : IAdRewardVideoListener {
            override fun onAdClose() {
                rewardAdVideoListenerProxy?.onAdClose()
                //当前预下载的内容已展示过，清除缓存
                if (needShow) {
                    mCurrPreloadAd?.destroy()
                    mCurrPreloadAd = null
                }
                //广告关闭，重置正在展示标记
                mIsAdShowing = false

                //广告关闭了，设置等待再进行预加载的需求
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                // 200 ms after closing, a backup preload is queued through MyHandler.
                mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 200)
            }

            override fun onAdError(code: Int, errorMsg: String?) {
                mNextPreloadAd?.destroy()
                mNextPreloadAd = null
                // Clearing the cached flag lets the next preloadRewardVideo call get past its
                // early return.
                mIsAdCached = false

                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code,$errorMsg${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                // While no ad is on screen, the error goes straight to the caller. Otherwise it
                // takes the delayed-retry branch.
                if (!mIsAdShowing) {
                    //广告正在预加载，直接回调错误
                    rewardAdVideoListenerProxy?.onAdError(code, errorMsg)
                } else {
                    //广告正在展示，重新预加载
                    if (mRetryCount < 0) {
                        mRetryCount++
                        //广告加载失败时，过1秒之后再预加载
                        mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                        mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000L)
                    }
                }
            }

            override fun onAdLoad() {
                rewardAdVideoListenerProxy?.onAdLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdShow() {
                rewardAdVideoListenerProxy?.onAdShow()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //广告已经在展示，此时刚好是缓存好的最新一个
                mCurrPreloadAd = mNextPreloadAd
                //广告可以显示，给标记赋值
                mIsAdShowing = true
                //广告已经被展示，标记重置
                mIsAdCached = false

                //广告展示了，设置等待再进行预加载的需求
                mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, PRELOAD_TIME_OUT / 3)
            }

            override fun onAdSkipped() {
                rewardAdVideoListenerProxy?.onAdSkipped()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdStartLoad() {
                rewardAdVideoListenerProxy?.onAdStartLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdStatus(code: Int, any: Any?) {
                rewardAdVideoListenerProxy?.onAdStatus(code, any)
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code,$any)"
            }

            override fun onAdVideoClick() {
                rewardAdVideoListenerProxy?.onAdVideoClick()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onRewardVerify(result: Boolean) {
                rewardAdVideoListenerProxy?.onRewardVerify(result)
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$result)"
            }

            override fun onVideoCached() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                rewardAdVideoListenerProxy?.onVideoCached()
                //广告刚缓存下来的时间的标记
                mAdLoadTime = System.currentTimeMillis()
                //当前有需要调起的意图则广告展示
                if (needShow || mNeedShowWhenAdIsLoading) {
                    //需要调起广告则调起广告
                    mNextPreloadAd?.show(activity)

                    //广告展示了则重置该标记为false，以免影响下次预加载
                    mNeedShowWhenAdIsLoading = false
                }
                //标记广告已缓存
                mIsAdCached = true

                //重置重试次数
                mRetryCount = 0
            }

            override fun onVideoComplete() {
                rewardAdVideoListenerProxy?.onVideoComplete()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Start time for the Loading-state timeout check in showPreLoadRewardAd.
        mStartPreloadTime = System.currentTimeMillis()
        // The inner listener reads mNextPreloadAd when the video is cached, so this assignment
        // must hold the new holder by then.
        mNextPreloadAd = AdManager.loadGroMoreRewardedAd(activity, listener)
    }

    fun showRewardVideo(activity: Activity?, listener: IAdRewardVideoListener?) {
        if (rewardAdVideoListenerProxy == null) {
            rewardAdVideoListenerProxy = RewardAdVideoListenerProxy(activity, null)
        }
        rewardAdVideoListenerProxy?.setActivity(activity)
        rewardAdVideoListenerProxy?.setListener(listener)

        // The pending ad becomes the current one. A null here means no preload holder exists.
        mCurrPreloadAd = mNextPreloadAd
        //没有预加载广告，走正常展示流程
        if (mCurrPreloadAd == null) {
            //如果广告已预加载好则直接调用show方法，若没则调用load方法预加载
            if (AdManager.isGroMoreRewardAdReady()) {
                activity?.let {
                    //有正常广告服务直接展示
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreRewardedAd(it)
                }
            } else {
                //此处为流程正常走but又没缓存成功的兜底情况，需要预加载
                rewardAdVideoListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                preloadRewardVideo(activity, needShow = true,listener)
            }
        } else {
            //已经有预加载广告，走预加载展示流程
            showPreLoadRewardAd(activity,listener)
        }
        mPreAdIdIsBlank = false

    }

    /**
     * Checks run in a fixed order: staleness of a cached ad, then a ready GroMore ad, then the
     * holder's load state.
     */
    private fun showPreLoadRewardAd(activity: Activity?, listener: IAdRewardVideoListener?) {
        //加个判断，如果广告加载过已经久了就不展示了
        val isOverspedOut = TimeRender.isOverspedMin(mAdLoadTime, 45) //已超过的话则需要重新预加载
        val isOverspedDvPreloadTimeOut =
            TimeRender.isOverspedMin(mStartPreloadTime, 1)
        // mAdLoadTime is 0 until a video has been cached once, so an ad that was never cached
        // skips the staleness check (limit value 45 passed to TimeRender.isOverspedMin).
        if (mAdLoadTime > 0 && isOverspedOut) {
            rewardAdVideoListenerProxy?.onAdError(
                AdCustomError.PreloadShowTimesError.code,
                AdCustomError.PreloadShowTimesError.errorMsg
            )
            //发现已经超时是把以前缓存的广告销毁掉，重新预加载
            mIsAdCached = false
            // The stale ad is destroyed and a new load is started that plays as soon as it is
            // cached.
            mCurrPreloadAd?.destroy()
            preloadRewardVideo(activity,true,listener)
            return
        }

        //如果GroMore有广告可以使用直接展示
        if (AdManager.isGroMoreRewardAdReady()) {
            //有正常广告服务直接展示
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A ready GroMore ad takes priority over the preload holder.
            AdManager.showGroMoreRewardedAd(activity!!)
            return
        }

        // If there is no current holder, nothing is shown and no callback fires.
        val currPreloadAd = mCurrPreloadAd ?: return
        when (currPreloadAd.loadState) {
            PreloadAdState.Success -> {
                //广告加载完成则直接展示
                activity?.let {
                    // Skips showing on an activity that is already finishing.
                    if (!it.isFinishing) {
                        currPreloadAd.show(it)
                    }
                }
            }
            PreloadAdState.Loading -> {
                //广告处于加载中状态则看是否超过设定时间
                if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) {
                    //超过设定时间则重新预加载
                    rewardAdVideoListenerProxy?.onAdError(
                        AdCustomError.PreloadTimesError.code,
                        AdCustomError.PreloadTimesError.errorMsg
                    )
                    mCurrPreloadAd?.destroy()
                    preloadRewardVideo(activity,true,listener)
                } else {
                    //等加载好的时候展示
                    mNeedShowWhenAdIsLoading = true
                }
            }
            else -> {
                //错误状态
                rewardAdVideoListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                // Any other state reports PreloadAdStatusError, destroys the holder and reloads
                // with needShow true.
                mCurrPreloadAd?.destroy()
                preloadRewardVideo(activity,true,listener)
            }
        }
    }

}
