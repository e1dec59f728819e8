/*
 * Keeps the shared reward-ad state in companion-object statics and offers loadAd on a single
 * shared instance. loadAd starts a load whose callbacks go to a new RewardAdListener, and that
 * listener writes back into these statics. Reloads run TimeoutHandler → refreshAd →
 * refreshAdOnUiThread → reloadAd → loadAd, with autoLoadNext false and no new listener, on the UI
 * thread of the activity stored with setActivity. If no activity is stored, queued reloads do
 * nothing.
 */
package codec.bytes.text

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.obvadex.common.ads.RewardLoadingDialog
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.proxy.RewardAdVideoListenerProxy
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
class RewardAdManager {

    // Reloads the reward ad on the UI thread when message 100004 arrives.
    class TimeoutHandler(manager: RewardAdManager) : Handler(Looper.myLooper()!!) {
        /**
         * The weak reference is only checked for liveness; the refresh always targets the
         * companion's instance.
         */
        private val owner: WeakReference<RewardAdManager> = WeakReference(manager)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages other than 100004 get only the base Handler handling.
            if (msg.what == 100004 && owner.get() != null) {
                refreshAd(instance)
            }
        }
    }

    fun getProxy(): RewardAdVideoListenerProxy? = proxy

    /**
     * Returns early while loading is true, which holds from video cache until show or error.
     */
    fun loadAd(activity: Activity?, autoLoadNext: Boolean, listener: IAdRewardVideoListener?) {
        if (loading) return

        if (proxy == null) {
            proxy = RewardAdVideoListenerProxy(activity, null)
        }

        // A null listener keeps the proxy's previous listener, and reloadAd depends on this to
        // keep delivering callbacks.
        listener?.let {
            proxy?.listener = it
        }

        // The proxy's activity is updated even when it is null, before the null check reports a
        // ContextError through the proxy.
        proxy?.activity = activity

        if (activity == null) {
            proxy?.onAdError(AdCustomError.ContextError.code, AdCustomError.ContextError.errorMsg)
            return
        }

        System.currentTimeMillis()
        // The holder is stored right away, before any callback; autoLoadNext becomes the
        // listener's autoShow.
        loadedAdHolder = AdManager.loadGroMoreRewardedAd(activity, RewardAdListener(autoLoadNext))
    }

    companion object {
        init {
            StringDecoder.tag(byteArrayOf(), byteArrayOf())
        }

        val instance: RewardAdManager = RewardAdManager()
        private var proxy: RewardAdVideoListenerProxy? = null
        private var loadingDialog: RewardLoadingDialog? = null
        private var countDownTimer: CountDownTimer? = null
        private var shownAdHolder: MAdHolder? = null
        private var loadedAdHolder: MAdHolder? = null
        /**
         * The handler binds to Looper.myLooper() when the companion first initializes, so that
         * first access must come from a thread with a looper, or the non-null assertion throws.
         */
        private val timeoutHandler: TimeoutHandler = TimeoutHandler(instance)
        private var initialized: Boolean = true
        private var adShowing: Boolean = false
        private var loading: Boolean = false
        private var retryEnabled: Boolean = false
        private var retryCount: Int = 0
        /**
         * This activity is used only for reloads; it is separate from the one passed to loadAd.
         */
        private var activity: AppCompatActivity? = null

        fun getLoadingDialog(): RewardLoadingDialog? = loadingDialog
        fun getCountDownTimer(): CountDownTimer? = countDownTimer
        fun getShownAdHolder(): MAdHolder? = shownAdHolder
        fun getLoadedAdHolder(): MAdHolder? = loadedAdHolder
        fun getActivity(): AppCompatActivity? = activity

        fun setActivity(activity: AppCompatActivity?) { this.activity = activity }
        fun setShownAdHolder(adHolder: MAdHolder?) { shownAdHolder = adHolder }
        fun setLoadedAdHolder(adHolder: MAdHolder?) { loadedAdHolder = adHolder }
        fun setAdShowing(showing: Boolean) { adShowing = showing }
        fun setLoading(isLoading: Boolean) { loading = isLoading }
        fun setRetryEnabled(enabled: Boolean) { retryEnabled = enabled }
        fun setRetryCount(count: Int) { retryCount = count }
        fun setCountDownTimer(timer: CountDownTimer?) { countDownTimer = timer }
        fun getTimeoutHandler(): TimeoutHandler = timeoutHandler
        fun isAdShowing(): Boolean = adShowing
        fun getRetryCount(): Int = retryCount
        fun isRetryEnabled(): Boolean = retryEnabled

        @Suppress("UNUSED_PARAMETER")
        fun setUnusedTime(time: Long) {}

        @Suppress("UNUSED_PARAMETER")
        fun setUnusedFlag(flag: Boolean) {}
        
        fun refreshAd(manager: RewardAdManager) {
            manager.refreshAdOnUiThread()
        }

        fun reloadAd() {
            instance.loadAd(activity, false, null)
        }
        
        fun isInitialized(): Boolean = initialized
    }

    fun refreshAdOnUiThread() {
        // With no stored activity, the reload is skipped without any error.
        getActivity()?.runOnUiThread {
            reloadAd()
        }
    }
}
