/*
 * Loads one full-screen video ad through MAdHolder and shows it either right away or as soon as
 * loading ends, once showAd has asked for it. The listener that load registers records load,
 * failure and display in boolean flags, passes each callback on to the caller's listener and
 * reports events through AdEventReporter. A ten-second timer started on the main thread reports a
 * show failure if no display happened first. attachActivity opens a RewardLoadingDialog tied to an
 * activity's lifecycle, and onDialogMiss is called on it on display, on show failure and on
 * timeout.
 */
package com.obvadex.common.ads

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import codec.bytes.text.AdEventReporter
import codec.bytes.text.BaseAdManager
import codec.bytes.text.StringDecoder
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import java.util.Random

/**
 * 全屏视频广告管理器
 */
class FullVideoAdManager : BaseAdManager() {
    private val tag = StringDecoder.tag("", "")

    /**
     * Caller's listener kept from load so that the timeout and showAd can still reach it after
     * load has returned.
     */
    private var isShown: SimpleAdListener? = null

    /**
     * Cancelled and cleared on display, on load failure and in destroy, so onFinish only runs when
     * none of these came first.
     */
    private var setTimer: CountDownTimer? = null

    /**
     * Set by onAdLoaded; showAd then shows at once.
     */
    private var getActivity = false
    /**
     * Set by onAdFailed; showAd then reports failure to isShown instead of showing.
     */
    private var getAdHolder = false
    private var getListener = 0
    /**
     * Set by onAdShowed; onFinish reads it to decide whether to report a show failure.
     */
    private var getTimer = false
    /**
     * Set by showAd so that an ad which finishes loading later is shown from onAdLoaded.
     */
    private var getLoadingDialog = false
    private var showFailed = false

    /**
     * Gates event reporting in onVideoFinish and onAdShowed; onAdClosed reports regardless.
     */
    private var autoShow = true

    private var adHolder: MAdHolder? = null

    private var activity: AppCompatActivity? = null

    private var granted: RewardLoadingDialog? = null

    /**
     * Passed to AdEventReporter on display; changes only when load receives one of the three
     * matching code IDs.
     */
    var adKey: String = StringDecoder.tag("", "")  // 广告事件位置，用于标识记录广告事件
        private set

    fun setAutoShow(autoShow: Boolean) {
        this.autoShow = autoShow
    }

    override fun load(codeId: String, activity: Activity, adListener: SimpleAdListener?, viewGroup: ViewGroup?) {
        codeId + StringDecoder.tag("", "")
        this.isShown = adListener

        if (StringDecoder.tag("", "") == codeId ||
            StringDecoder.tag("", "") == codeId ||
            StringDecoder.tag("", "") == codeId
        ) {
            // nextInt(900) returns 0 to 899, so the middle part is 100 to 999; a draw of 42 gives
            // 142.
            adKey = StringDecoder.tag("", "") + (100 + Random().nextInt(900)) + StringDecoder.tag("", "")
        }

        // CountDownTimer is created here on the main looper, so setTimer stays null until this
        // posted block runs.
        Handler(Looper.getMainLooper()).post {
            // 10 秒内未展示则视为展示失败
            setTimer = object : CountDownTimer(10 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 倒计时日志
                    this@FullVideoAdManager.tag + StringDecoder.tag("", "") + millisUntilFinished
                }

                // Reached only if ten seconds pass without a cancel. With no display recorded, the
                // caller receives onAdShowFailed with code 101010.
                override fun onFinish() {
                    this@FullVideoAdManager.tag + StringDecoder.tag("", "") + getTimer
                    granted?.onDialogMiss()

                    if (!getTimer) {
                        isShown?.onAdShowFailed(ErrorInfo(101010, StringDecoder.tag("", "")))
                        setTimer = null
                    } else {
                        if (getListener >= 0) {
                            return
                        }
                        getListener++
                    }
                }
            }.start()
        }
        val adHolderParams = AdHolderParams()
        adHolderParams.adType = 6
        adHolderParams.isFull = true
        adHolder = MAdHolder()
        adHolder?.load(activity, codeId, adHolderParams, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                getActivity = true

                adListener?.onAdLoaded()
                // Shows only if showAd was already called; otherwise the loaded ad waits for
                // showAd.
                if (getLoadingDialog) {
                    adHolder?.show(activity)
                }
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)

                // No display can follow a failed load, so the timer is stopped and the caller gets
                // onAdFailed rather than a later timeout failure.
                getAdHolder = true
                setTimer?.cancel()
                setTimer = null

                tag + codeId + StringDecoder.tag("", "")
                adListener?.onAdFailed(message)
            }

            override fun onVideoFinish() {
                super.onVideoFinish()

                if (autoShow) {
                    // 视频播放完成，上报广告事件
                    AdEventReporter.tag.getLoadingDialog()
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()

                if (autoShow) {
                    // 广告展示，上报广告事件
                    AdEventReporter.tag.getTimer(adKey)
                }

                tag + codeId + StringDecoder.tag("", "")
                adListener?.onAdShowed()

                // 广告展示成功，表示加载成功
                getTimer = true
                // A display counts as success, so stopping the timer here keeps onFinish from
                // reporting a failure.
                granted?.onDialogMiss()
                setTimer?.cancel()
                setTimer = null
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                showFailed = true

                this@FullVideoAdManager.tag + codeId + StringDecoder.tag("", "") + errorInfo?.message

                granted?.onDialogMiss()

                this@FullVideoAdManager.tag + codeId + StringDecoder.tag("", "")
                adListener?.onAdShowFailed(ErrorInfo(errorInfo!!.code, errorInfo.message))
            }

            override fun onAdClosed() {
                super.onAdClosed()

                // 广告关闭，上报广告事件
                AdEventReporter.tag.getLoadingDialog()

                adListener?.onAdClosed()
            }
        })
    }

    /**
     * Three cases: loaded shows now, failed reports onAdFailed, still loading tries show and also
     * relies on getLoadingDialog to show from onAdLoaded. A null activity skips show in both show
     * branches.
     */
    fun showAd(activity: Activity?) {
        this@FullVideoAdManager.tag + StringDecoder.tag("", "")

        // Before load there is no holder, so the call returns without setting getLoadingDialog.
        if ((adHolder == null)) {
            return
        }

        getLoadingDialog = true

        if (getActivity) {
            if (activity != null) {
                adHolder?.show(activity)
            }
        } else if (getAdHolder) {
            this@FullVideoAdManager.tag + StringDecoder.tag("", "")
            this@FullVideoAdManager.tag + StringDecoder.tag("", "")
            this.isShown?.onAdFailed(StringDecoder.tag("", ""))
        } else {
            this@FullVideoAdManager.tag + StringDecoder.tag("", "")
            this@FullVideoAdManager.tag + StringDecoder.tag("", "")
            if (activity != null) {
                adHolder?.show(activity)
            }
        }
    }

    /**
     * Cancelling the timer here stops a later onFinish from reporting to the listener; the flags
     * are left as they are.
     */
    fun destroy() {
        adHolder?.destroy()
        setTimer?.cancel()
        setTimer = null
    }

    fun attachActivity(activity: AppCompatActivity?) {
        this.activity = activity

        // On ON_DESTROY the observer removes itself and drops the activity reference, so the
        // manager stops holding a destroyed activity.
        this.activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@FullVideoAdManager.activity?.lifecycle?.removeObserver(this)
                    this@FullVideoAdManager.activity = null
                }
            }
        })

        val supportFragmentManager = this.activity?.supportFragmentManager
        // Without an activity no new dialog is created and granted keeps its previous value.
        if (supportFragmentManager == null) {
            return
        }

        granted = RewardLoadingDialog()
        granted?.showAllowingStateLoss(supportFragmentManager, "")
    }
}
