package ru.brideto.amorphous.wifi.launch.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import codec.bytes.text.ProgressHook
import codec.bytes.text.StringDecoder
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import ru.brideto.amorphous.wifi.databinding.ViewLaunchAdBinding
import ru.brideto.amorphous.wifi.launch.LaunchActivity
import garranor.osrket.scription.UmStaticsUtils

/**
 * A launch ad layer. It inflates its own content, loads one ad into the banner container and runs
 * a progress bar as a time limit. It calls block once, when the ad closes, when it fails after a
 * show was requested, or when the timer ends without a loaded or shown ad.
 */
class LaunchAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Guards block so it fires at most once, even though destroy() can be reached from several
     * callbacks and from the timer.
     */
    private var destroyed = false
    private var binding: ViewLaunchAdBinding? = null
    private var adHolder: MAdHolder? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * The host's exit callback. destroy() invokes it and then clears it.
     */
    var block: (() -> Unit)? = null
    /**
     * Set only by requestShow(). A loaded ad is shown only when this is true, and load failure or
     * timeout tears the view down only then.
     */
    private var showWhenLoaded = false
    private val defaultDurationMs = 10000L
    private val quickDurationMs = 10000L

    // -1 not started, 0 loading, 1 loaded, 2 shown, 3 failed, 4 show failed, 6 closed
    @Volatile
    private var adState = -1

    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding stays null until inflation finishes. A requestShow() before that gives the ad no
        // container, and startProgress() returns early with no timer.
        inflateBinding()
    }

    private fun inflateBinding() {
        isClickable = true
        val inflater = LayoutInflater.from(context)
        binding = ViewLaunchAdBinding.inflate(inflater, this, true)
    }

    /**
     * Does nothing at all while the Activity is finishing, so block and adHolder.destroy() are
     * skipped then. Otherwise it stops the timer, fires block only the first time, and destroys
     * the holder on every call.
     */
    private fun destroy() {
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        resetProgress()

        if (!destroyed) {
            destroyed = true
            block?.invoke()
            block = null
        }
        adHolder?.destroy()
    }

    fun requestShow() {
        this.showWhenLoaded = true
        loadAd()
    }

    private fun loadAd() {
        // Only the first call moves the state from -1 to 0 and starts the timer. A later call
        // builds a new MAdHolder and load, but the timer keeps running from its first start.
        if (adState == -1) {
            adState = 0
            startProgress()
        }

        adHolder = MAdHolder()
        val params = AdHolderParams().apply {
            setBannerContainer(binding?.adContainer)
            setAdType(6)
        }
        adHolder?.load(
            context as? Activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            params,
            object : SimpleAdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A closed ad always ends the view, whether or not a show was requested.
                    adState = 6
                    destroy()
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    UmStaticsUtils.trackLaunchEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    adState = 3
                    if (context is Activity) {
                        if ((context as? Activity) is LaunchActivity) {

                        }
                    }
                    // Failure is only recorded when no show was requested yet. A later
                    // requestShow() then reloads, because loadAd() always creates a fresh holder.
                    if (showWhenLoaded) {
                        destroy()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    UmStaticsUtils.trackLaunchEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    adState = 1
                    if (context is Activity) {
                        if ((context as? Activity) is LaunchActivity) {

                        }
                    }


                    // The ad is shown only if the host asked for it and the container exists.
                    // Otherwise state 1 waits for requestShow(), which loads again.
                    if (showWhenLoaded && binding?.adContainer != null) {
                        adHolder?.show(context as? Activity)
                    }
                }

                override fun onAdShowFailed(error: ErrorInfo?) {
                    super.onAdShowFailed(error)
                    // A show failure records state 4 but does not call destroy(). The timer's end
                    // then treats 4 as a timeout.
                    adState = 4
                    UmStaticsUtils.trackLaunchEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    if (context is Activity) {
                        if ((context as? Activity) is LaunchActivity) {

                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    UmStaticsUtils.trackLaunchEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    adState = 2
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                }
            })


        UmStaticsUtils.trackLaunchEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    private fun startProgress() {
        val progressBar = binding?.progressBar ?: return

        // Requires the context to be an Activity, because the cast is unchecked here.
        val activity = context as Activity
        val time = if (LaunchActivity.isFromOutPage(activity.intent)) {
            quickDurationMs
        } else {
            defaultDurationMs
        }

        progressAnimator =
            ObjectAnimator.ofInt(progressBar, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 100)

        progressAnimator?.apply {
            duration = time
            // The decelerate curve moves the bar quickly at first and slows it near 100.
            interpolator = DecelerateInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Only states 1 (loaded) and 2 (shown) count as success when time runs out.
                    // For example, 0 (still loading), 3, 4 or 6 all fall to the else branch, which
                    // forces state 3. Animator.cancel() also delivers onAnimationEnd, so this
                    // branch runs as well when destroy() resets the progress.
                    if (adState == 1 || adState == 2) {

                    } else {

                        UmStaticsUtils.trackLaunchEvent(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        adState = 3
                        if (showWhenLoaded) {
                            destroy()
                        }
                    }
                }
            })

            ProgressHook.beforeStart()
            start()
        }

    }

    /**
     * Cancels the timer and drops the reference, so a repeated call does nothing. The bar and tip
     * views are hidden only when an animator existed.
     */
    private fun resetProgress() {

        // 取消动画
        progressAnimator?.apply {
            cancel()
            progressAnimator = null

            binding?.progressBar?.isVisible = false
            binding?.tvTips?.isVisible = false
        }
    }

    companion object {
        /**
         * Runs one decode call when the companion object is first initialised.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
