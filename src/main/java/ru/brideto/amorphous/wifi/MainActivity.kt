/*
 * A single screen that ties buttons to ad and push operations: reward video, three interstitial
 * caches, native and splash ads, and push registration. Reward video and each interstitial use two
 * buttons on one cache object, one calling its cache method and one calling its show method with a
 * listener. Native and splash ads each get a fresh MAdHolder built from AdHolderParams, and the
 * holder is shown only from its listener's onAdLoaded. Every listener callback calls the base
 * method first and then calls StringDecoder.tag, whose result is discarded.
 */
package ru.brideto.amorphous.wifi

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import codec.bytes.text.StringDecoder
import codec.bytes.text.VivoPushHelper
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV2
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener
import io.current.organism.style.CustomStyleView
import ru.brideto.amorphous.wifi.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    /**
     * Both holders live in fields so the onAdLoaded callback can reach the holder through the
     * field; each click overwrites the field with a new holder.
     */
    private var mNativeAdHolder: MAdHolder? = null
    private var mSpalshAdHolder: MAdHolder? = null

    /**
     * Assigned in onCreate before any click listener is set, so the listeners can read its views;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    private val TAG: String = StringDecoder.tag(byteArrayOf(), byteArrayOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first so that binding.root becomes the content view; after that,
        // findViewById and the binding's fields both resolve to views in that same tree.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The reward buttons are found with findViewById rather than through the binding; either
        // way the lookup happens once, here, when the listener is attached.
        findViewById<Button>(R.id.cachead).setOnClickListener {
            RewardVideoAdCache.cacheRewardVideo(this)
        }

        findViewById<Button>(R.id.showad).setOnClickListener {
            // The listener's four callbacks run base behaviour through super and then call
            // StringDecoder.tag, which has no visible effect here because its result is dropped.
            RewardVideoAdCache.showRewardVideo(this, object : SimpleRewardVideoListener() {
                override fun onAdClose() {
                    super.onAdClose()
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                }

                override fun onAdLoad() {
                    super.onAdLoad()
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                }

                override fun onAdShow() {
                    super.onAdShow()
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                }

                override fun onAdVideoClick() {
                    super.onAdVideoClick()
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                }
            })
        }

        // The three interstitial button pairs have the same shape and differ only in which object
        // gets the calls: InterstitialFullAdCache, InterstitialFullAdCacheV2 or
        // InterstitialFullAdCacheV3.
        binding.preloadInterAd.setOnClickListener {
            InterstitialFullAdCache.cacheInterstitialFullAd(this)
        }

        binding.showInterAd.setOnClickListener {
            InterstitialFullAdCache.showInterstitialFullAd(
                    this,
                    object : SimpleInterstitialFullListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdClose() {
                            super.onAdClose()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdLoad() {
                            super.onAdLoad()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }
                    })
        }

        // Caching and showing must target the same object, so preloadFsc and showFsc both call
        // InterstitialFullAdCacheV2.
        binding.preloadFsc.setOnClickListener {
            InterstitialFullAdCacheV2.cacheInterstitialFullAd(this)
        }

        binding.showFsc.setOnClickListener {
            InterstitialFullAdCacheV2.showInterstitialFullAd(
                    this,
                    object : SimpleInterstitialFullListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdClose() {
                            super.onAdClose()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdLoad() {
                            super.onAdLoad()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }
                    })
        }

        // preloadFullIn and showFullIn are paired the same way, both on InterstitialFullAdCacheV3.
        binding.preloadFullIn.setOnClickListener {
            InterstitialFullAdCacheV3.cacheInterstitialFullAd(this)
        }

        binding.showFullIn.setOnClickListener {
            InterstitialFullAdCacheV3.showInterstitialFullAd(
                    this,
                    object : SimpleInterstitialFullListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdClose() {
                            super.onAdClose()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdLoad() {
                            super.onAdLoad()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }
                    })
        }
        // Each click builds a new holder and new params. It sets ad type 2, width 322 and style
        // type 1, puts flAd as the container, and uses a render factory that builds a
        // CustomStyleView for the given parent and ignores its other two arguments.
        binding.showNativead.setOnClickListener {
            mNativeAdHolder = MAdHolder()
            val adHolderParams = AdHolderParams()
            adHolderParams.setAdType(2)
            adHolderParams.setWidth(322)
            adHolderParams.setAdStyleType(1)
            adHolderParams.setBannerContainer(binding.flAd)
            adHolderParams.setCusStyleRenderFactory { _, parent, _ ->
                CustomStyleView(this, parent)
            }

            // load receives the activity, a string from StringDecoder.tag, the params and the
            // listener; nothing is shown until the listener reports a load.
            mNativeAdHolder?.load(
                    this,
                    StringDecoder.tag(byteArrayOf(), byteArrayOf()),
                    adHolderParams,
                    object : SimpleAdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        // show reads the field when the callback fires, not when the ad was
                        // requested. If a second click replaces mNativeAdHolder before the first
                        // load finishes, this first callback shows the newer holder.
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                            binding.flAd.visibility = View.VISIBLE
                            mNativeAdHolder?.show(this@MainActivity)
                        }

                        override fun onAdShowed() {
                            super.onAdShowed()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                            // Setting flAd visible here as well as in onAdLoaded leaves the
                            // container visible whichever of the two callbacks arrives.
                            binding.flAd.visibility = View.VISIBLE
                        }
                    })

        }

        // This button loads nothing; it only shows a short Toast whose text comes from
        // StringDecoder.tag.
        binding.preloadSplash.setOnClickListener {
            Toast.makeText(
                    this,
                    StringDecoder.tag(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT
            ).show()
        }


        binding.initPush.setOnClickListener {
            // initVivoPush gets two callbacks. The first receives a success flag, and its branch
            // only calls StringDecoder.tag. The second receives a registration id, which is
            // written to textContent only when it is neither null nor empty, so null or "" leaves
            // the earlier text in place.
            VivoPushHelper.initVivoPush(this, { isSuccess ->
                if (isSuccess) {

                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())

                }
            }) { regId ->
                if (regId.isNullOrEmpty().not()) {
                    binding.textContent.text = regId
                }
            }
        }

        // The splash path uses ad type 1 with flSplashContainer as the container. Unlike the
        // native path, it sets no width, style type or render factory.
        binding.showSplash.setOnClickListener {
            mSpalshAdHolder = MAdHolder()
            val adHolderParams = AdHolderParams()
            adHolderParams.setAdType(1)
            adHolderParams.setBannerContainer(binding.flSplashContainer)
            mSpalshAdHolder?.load(
                    this,
                    StringDecoder.tag(byteArrayOf(), byteArrayOf()),
                    adHolderParams,
                    object : SimpleAdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                            // Clearing the container on close removes the splash views, so the
                            // next load starts with an empty container.
                            binding.flSplashContainer.removeAllViews()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                            // As with the native ad, show runs only after a load is reported, and
                            // it uses whatever holder the field holds at that moment.
                            mSpalshAdHolder?.show(this@MainActivity)

                        }

                        override fun onAdShowed() {
                            super.onAdShowed()
                            StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        }
                    })
        }
        binding.showLs.setOnClickListener {
            // This button has no action bound to it.
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
