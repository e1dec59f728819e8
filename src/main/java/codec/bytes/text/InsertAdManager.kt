/*
 * Loads one ad of type 6 through an MAdHolder and passes its callbacks on to the caller's
 * SimpleAdListener. Along the way it sets flags that record whether the ad loaded, failed or
 * showed. load must run before show, because show returns at once while adHolder is null. A
 * ten-second CountDownTimer started by load reports a show failure if no ad has appeared by then.
 * destroy releases the holder and stops the timer.
 */
package codec.bytes.text

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.obvadex.common.ads.RewardLoadingDialog

import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams

class InsertAdManager: BaseAdManager() {

    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private  var adHolder: MAdHolder? = null

    /**
     * These flags are only ever set to true in this class and never reset, so they describe the
     * most recent load on this instance.
     */
    private var shown = false                // 对所有广告进行对应的状态进行标记
    private var failed = false
    private var loaded = false
    private var showFailed  = false
    private var showPending = false
    private var retryCount  = 0

    private var loadingDialog: RewardLoadingDialog? = null
    private var timer: CountDownTimer? = null
    var activity: AppCompatActivity? = null
    private var listener: SimpleAdListener? = null

    private fun startTimer() {
        // The timer ticks once a second for ten seconds. onFinish runs only if onAdShowed,
        // onAdFailed or destroy has not cancelled the timer first.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + millisUntilFinished
            }
            override fun onFinish() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                loadingDialog?.onDialogMiss()
                // If the ad has not shown after ten seconds, the listener gets onAdShowFailed with
                // code 101010 and the timer reference is cleared.
                if (!shown) {
                    listener?.onAdShowFailed(ErrorInfo(101010, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    timer = null
                    return
                }
                if (retryCount >= 0) {
                    return
                }
                retryCount++
            }
        }.start()
    }

    fun attach(activity: Activity) {
        if (adHolder == null) return
    }

    override fun load(adId: String, activity: Activity, adListener: SimpleAdListener?, container: ViewGroup?) {
        adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.listener = adListener

        // 在主线程启动 10 秒超时计时器
        Handler(Looper.getMainLooper()).post {
            startTimer()
        }

        val params = AdHolderParams().apply {
            adType = 6
        }
        adHolder = MAdHolder()
        // The callbacks below capture this call's activity and adListener, so a later show uses
        // them as well.
        adHolder?.load(activity,adId,params,object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    loaded = true
                    // If show was called before loading finished, showPending makes the ad appear
                    // now, on the activity passed to load.
                    if (showPending) adHolder?.show(activity)  // 触发展示操作
                    adListener?.onAdLoaded()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    failed = true
                    // A load failure cancels the timeout, so the caller gets only onAdFailed and
                    // no later show failure from the timer.
                    timer?.cancel()
                    timer = null
                    tag
                    adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adListener?.onAdFailed(msg)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adListener?.onAdClosed()
                }


                override fun onRewardVideoCached() {
                    super.onRewardVideoCached()

                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    tag
                    adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adListener?.onAdShowed()
                    // Setting shown tells onFinish that the ad appeared.
                    shown = true
                    loadingDialog?.onDialogMiss()
                    timer?.cancel()
                    timer = null
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    super.onAdShowFailed(errorInfo)
                    showFailed = true
                    tag
                    (adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + errorInfo?.message)
                    loadingDialog?.onDialogMiss()
                    tag
                    adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adListener?.onAdShowFailed(errorInfo)
                }
            })

    }



    fun show(activity: Activity?){
        val adHolder = adHolder ?: return
        showPending = true
        // When the ad is loaded it shows now, and when the load failed the listener gets
        // onAdFailed. Otherwise the holder is still asked to show, and showPending makes
        // onAdLoaded show it once it arrives.
        if (loaded) {
            activity?.run{
                adHolder.show(this)
            }
        } else if (failed) {
            listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            activity?.run{
                adHolder.show(this)
            }
        }
    }

    fun destroy(){
        // Cancelling the timer here stops onFinish from calling the listener after teardown.
        adHolder ?.destroy()
        timer ?.cancel()
        timer = null
    }
}
