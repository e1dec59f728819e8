/*
 * Loads a splash ad (adType 1) through an MAdHolder and relays its lifecycle callbacks to an
 * optional caller listener. load must run before showAd or destroy, because both act on the holder
 * that load creates and do nothing while it is still null. Each call to load replaces the stored
 * holder with a new one.
 */
package codec.bytes.text

import android.app.Activity
import android.view.ViewGroup
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams

class SplashAdManager : BaseAdManager() {
    private var adHolder: MAdHolder? = null

    private val logTag = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

    /**
     * Becomes true after the first onAdShowed callback and is never set back to false in this
     * class.
     */
    private var adShown: Boolean = false

    override fun load(
        placement: String, activity: Activity, listener: SimpleAdListener?,
        bannerContainer: ViewGroup?,
    ) {
        placement + StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        val adParams = AdHolderParams();
        adParams.bannerContainer = bannerContainer
        adParams.adType = 1

        adHolder = MAdHolder()
        // Each override calls its super method first and then passes the event to the caller's
        // listener; when that listener is null the events stop here.
        adHolder?.load(activity, placement, adParams, object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                if (listener != null) listener?.onAdClosed()
            }

            override fun onAdFailed(errorMessage: String?) {
                super.onAdFailed(errorMessage)
                logTag
                placement + StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                listener?.onAdFailed(errorMessage)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (listener != null) listener?.onAdLoaded()
                logTag
                placement + StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            }

            override fun onAdShowFailed(errInfo: ErrorInfo?) {
                super.onAdShowFailed(errInfo)
                logTag
                placement + StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                if (listener != null) listener?.onAdShowFailed(errInfo)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                logTag
                placement + StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                if (listener != null) listener?.onAdShowed()
                // Set only after the caller's onAdShowed has returned.
                adShown = true
            }
        })
    }

    /**
     * Does nothing until load has created a holder; whether an ad is ready to show is decided
     * inside MAdHolder.
     */
    fun showAd(activity: Activity){
        adHolder?.show(activity)
    }

    fun destroy(){
        adHolder?.destroy()
    }
}
