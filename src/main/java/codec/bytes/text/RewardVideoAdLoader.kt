/*
 * Loads a reward-video ad of type 6 into a fresh holder and shows it as soon as loading completes.
 * Close, error and show events are forwarded to the optional listener. Both load and show use
 * whichever activity is on top of the stack at the moment of each call.
 */
package codec.bytes.text

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener

@SuppressLint("StaticFieldLeak")
object RewardVideoAdLoader {
    fun loadRewardVideo(adId: String, activity: Activity?, listener: SimpleRewardVideoListener?) {
        val topActivity = ActivityUtils.getTopActivity()
        val params = AdHolderParams()
        params.setAdType(6)
        val aDHolder: MAdHolder = MAdHolder()
        // Guards onAdShow so the listener hears it at most once per load, even if the holder
        // reports showing several times.
        var showCallBack = true

        aDHolder.load(topActivity, adId, params, object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClose()
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                // Load failures always report code 0 together with the raw message.
                listener?.onAdError(0,s)
                // Message is built but not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                adId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The top activity is read again here because it may have changed while the ad was
                // loading.
                val topActivity = ActivityUtils.getTopActivity()
                aDHolder.show(topActivity)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                // A null errorInfo maps to code 0 and a null message.
                listener?.onAdError(errorInfo?.code ?: 0, errorInfo?.message)
                // Message is built but not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "$adId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.message}"
            }

            override fun onAdShowed() {
                super.onAdShowed()
                if(showCallBack){
                    showCallBack = false
                    listener?.onAdShow()
                }
            }
        })
    }
}
