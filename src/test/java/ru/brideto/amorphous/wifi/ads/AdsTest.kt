/*
 * Exercises the ad code through MainActivity's ad test buttons and through direct calls to the
 * caches, managers, pool loader and count center. These keep their state in singletons, so setUp
 * resets their fields by reflection and empties the pool's maps and sets before each test.
 * tearDown turns ToBid off, destroys the activity and clears the cached ROM check. A typical test
 * starts the SDK, launches the activity, clicks or calls, idles the looper, and then reads
 * listener events, show counts, and the full-screen frame with its "Ad" label in the content view.
 * passMillis advances the looper's clock to reach delayed reloads and timeouts.
 */
package ru.brideto.amorphous.wifi.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RomUtils
import com.obvadex.common.ads.AdConfigBen
import com.obvadex.common.ads.FullVideoAdManager
import com.obvadex.common.ads.RewardAdManager
import com.obvadex.common.ads.RewardLoadingDialog
import com.obvadex.common.databinding.DialogRewardLoadingBinding
import codec.bytes.text.InsertAdManager
import io.current.organism.ErrorInfo
import io.current.organism.GromoreAdSdk
import io.current.organism.adcache.AdHighEcpmPoolLoader
import io.current.organism.config.AdShowCountCenter
import io.current.organism.config.GromoreSdkBuilder
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.consts.AdPosTypeName
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV2
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import ru.brideto.amorphous.wifi.MainActivity
import ru.brideto.amorphous.wifi.R
import ru.brideto.amorphous.wifi.awaitMain
import ru.brideto.amorphous.wifi.closeAdIn
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The ad engine through the ad test screen and the code that calls it, on the ad SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Stays null until launch(), so activity throws in a test that never launches.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()
    /**
     * The show counts are a singleton, and setUp clears its records.
     */
    private val counts get() = AdShowCountCenter.getInstance()

    /** Settings like the launch screen's, with the app's ad ids. */
    private val sdkSettings by lazy {
        // Built once per test instance. The !! fails if the app's parameters lack the GroMore or
        // CSJ id. One test checks that the SDK keeps this very object.
        GromoreSdkBuilder.Builder().setAppName("WiFi").setIsDebug(false).setAppId(BaseParams.params.GRO_MORE_APPID!!)
            .setDeviceId("device").setBaiduAppId(BaseParams.params.BAIDU_APPID).setLaunchClazz(MainActivity::class.java)
            .setCsjAppId(BaseParams.params.CSJ_ENHANCE_APPID!!).build()
    }

    @Before
    fun setUp() {
        // Resetting the init flag and the stored config lets each test start the SDK again from
        // scratch.
        MTTAdManagerHolder.sInit = false
        GromoreAdSdk.configBuilder = null
        GromoreAdSdk.setAuditMode(false)
        // The ad switch is on by default. One test turns it off to show that loads are then
        // dropped.
        ConfigManager.isSwitchOSS = true
        AdPosTypeName.getInstance().setAdConfig(emptyList())
        // The holders and cache fields go back to false, 0, 0L or null by their type, so no
        // preloaded ad or show flag carries over between tests.
        clear(AdManager, "rewardAdHolder", "interstitialFullAdHolder", "interstitialFullAdHolderV2", "interstitialFullAdHolderV3")
        clear(RewardVideoAdCache, "rewardAdVideoListenerProxy", *CACHE_FIELDS)
        for (cache in listOf(InterstitialFullAdCache, InterstitialFullAdCacheV2, InterstitialFullAdCacheV3)) {
            clear(cache, "interstitialFullAdListenerProxy", *CACHE_FIELDS)
        }
        // Both count records are reset, so show counts start at zero in each test.
        clear(counts, "adTypeShowCount", "adPositionCurrentShowCount")
        // These maps and sets are emptied in place, keeping the same objects the loader holds.
        for (name in listOf("stringAdLoaderHashMap", "mAdCacheTimes", "positionTypeRetryCount")) {
            (field(AdHighEcpmPoolLoader, name).get(AdHighEcpmPoolLoader) as MutableMap<*, *>).clear()
        }
        for (name in listOf("requestCacheSceneAdId", "delayCheckSet")) {
            (field(AdHighEcpmPoolLoader, name).get(AdHighEcpmPoolLoader) as MutableCollection<*>).clear()
        }
    }

    @After
    fun tearDown() {
        // The safe calls skip the activity steps when a test never launched it. setRom(null)
        // clears the cached ROM result.
        GromoreAdSdk.useToBid(false)
        controller?.pause()?.stop()?.destroy()
        setRom(null)
    }

    // ---- the jobs ----

    @Test
    fun launchStartsTheAdSdkWithItsSettings() {
        // Mirrors startSdk, but the test checks the stored settings afterwards.
        var started = false
        MTTAdManagerHolder.init(app, sdkSettings, object : MTTAdManagerHolder.InitCallback {
            override fun success() { started = true }
            override fun fail(code: Int, msg: String) {}
        })
        awaitMain { started }

        assertTrue(GromoreAdSdk.isHasInit())
        // The SDK keeps the very settings object it was given.
        assertSame(sdkSettings, GromoreAdSdk.getAdConfigParams())
        assertEquals(MainActivity::class.java, GromoreAdSdk.launchClazz)
    }

    @Test
    fun rewardVideoIsCachedShownRewardedAndCachedAgainAfterClose() {
        startSdk()
        launch()
        // The cache button preloads a reward video, which is then ready at once.
        click(R.id.cachead)
        assertTrue(AdManager.isGroMoreRewardAdReady())

        val events = mutableListOf<String>()
        RewardVideoAdCache.showRewardVideo(activity, object : SimpleRewardVideoListener() {
            override fun onAdShow() { events += "show" }
            override fun onRewardVerify(result: Boolean) { events += "reward $result" }
            override fun onAdClose() { events += "close" }
        })
        // Show and reward arrive within one idle. The count under type 4 rises to 1.
        main.idle()
        assertEquals(listOf("show", "reward true"), events)
        assertEquals(1, counts.getTodayADTypeShowCount(4))

        // Closing sends onAdClose and removes the frame. After 200 ms a new reward video is ready
        // again.
        closeOverlay()
        assertEquals("close", events.last())
        assertNull(overlay())
        passMillis(200)
        assertTrue(AdManager.isGroMoreRewardAdReady())
    }

    @Test
    fun eachInterstitialCachePreloadsShowsAndPreloadsAgainAfterClose() {
        startSdk()
        launch()
        // Each triple holds a cache's preload button, its show button and its readiness check.
        val caches = listOf(
            Triple(R.id.preload_inter_ad, R.id.show_inter_ad) { AdManager.isGroMoreInterstitialFullAdReady() },
            Triple(R.id.preload_fsc, R.id.show_fsc) { AdManager.isGroMoreInterstitialFullAdReadyV2() },
            Triple(R.id.preload_full_in, R.id.show_full_in) { AdManager.isGroMoreInterstitialFullAdReadyV3() },
        )
        // Counts under type 6 add up across the caches in this test, so after the third show the
        // count is i + 1 = 3.
        caches.forEachIndexed { i, (preload, show, ready) ->
            click(preload)
            assertTrue(ready())

            click(show)
            assertNotNull(overlay())
            // A showing cache is not ready until it is closed and 200 ms have passed.
            assertFalse(ready())
            assertEquals(i + 1, counts.getTodayADTypeShowCount(6))

            closeOverlay()
            passMillis(200)
            assertTrue(ready())
        }
    }

    @Test
    fun nativeAdIsRenderedThroughTheCustomStyleViewIntoTheScreen() {
        startSdk()
        launch()
        click(R.id.show_nativead)

        val flAd = activity.binding.flAd
        assertEquals(View.VISIBLE, flAd.visibility)
        assertEquals(1, flAd.childCount)
        // The helper maps hidden views to "", so the first entry is either hidden or empty on this
        // SDK path.
        assertEquals(listOf("", "An ad for slot ", "Open"), nativeAdTexts(flAd.getChildAt(0)))
        assertEquals(1, counts.getTodayADTypeShowCount(2))
    }

    @Test
    fun toBidSelfRenderNativeAdFillsTheCustomStyleView() {
        // ToBid's SDK is started directly instead of through startSdk, and its card fills the same
        // views with other texts.
        startAdSdk(toBid = true)
        launch()
        click(R.id.show_nativead)

        assertEquals(listOf("Ad ", "An ad for placement ", "Open"), nativeAdTexts(activity.binding.flAd.getChildAt(0)))
    }

    @Test
    fun splashAdShowsInItsContainerUntilClosed() {
        startSdk()
        launch()
        click(R.id.show_splash)

        val container = activity.binding.flSplashContainer
        // The splash puts exactly one child in its container. Closing it empties the container.
        assertEquals(1, container.childCount)

        closeAdIn(container)
        assertEquals(0, container.childCount)
    }

    @Test
    fun highEcpmPoolPreloadsThreePositionsKeepsTheHighestAndRenewsExpiredOnes() {
        startSdk()
        launch()
        val positions = listOf("pool_a", "pool_b", "pool_c", "pool_d")
        // All four rows use type "6" with their own slots.
        usePositions(positions.map { AdConfigBen(it, it, "6", "slot_$it") })

        AdHighEcpmPoolLoader.startLoadAllTypeAd(positions)
        main.idle()
        val pool = pool()
        // Only the first three positions enter the pool, so pool_d is left out.
        assertEquals(setOf("pool_a", "pool_b", "pool_c"), pool.keys)
        val highest = AdHighEcpmPoolLoader.highestEcpmCache!!
        // Each position is loaded once more on its own to read its bid. The pool's highest ad must
        // carry the largest of those bids.
        val best = positions.take(3).maxOf { probeEcpm(it) }
        assertEquals(best, highest.preAdInfo!!.preEcpm!!.toDouble(), 0.0)

        // The highest ad's position is marked as cached 31 minutes ago. The next pass replaces its
        // loader with a new one but keeps an entry for the position.
        val expired = pool.entries.first { it.value === highest }.key
        cacheTimes()[expired] = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)
        AdHighEcpmPoolLoader.startLoadAllTypeAd(positions)
        main.idle()
        assertNotSame(highest, pool()[expired])
        assertNotNull(pool()[expired])
    }

    @Test
    fun showCountsPerTypeAndPositionStartAgainEachDay() {
        startSdk()
        launch()
        click(R.id.show_splash)
        assertEquals(1, counts.getTodayADTypeShowCount(1))
        // The position id the splash button uses also gets one show.
        assertEquals(1, counts.getTodayADPosIdShowCount(""))

        val yesterday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // Moving both records' creation time back one day makes them yesterday's. Today's counts
        // read 0, while the totals keep the 1.
        for (name in listOf("adTypeShowCount", "adPositionCurrentShowCount")) {
            val record = field(counts, name).get(counts)
            record.javaClass.getField("creationTime").setLong(record, yesterday)
        }
        assertEquals(0, counts.getTodayADTypeShowCount(1))
        assertEquals(0, counts.getTodayADPosIdShowCount(""))
        assertEquals(1, counts.getTotalADTypeShowCount(1))
        assertEquals(1, counts.getTotalADPosShowCount(""))
    }

    @Test
    fun rewardLoadingDialogSpinsUntilTheRewardAdShows() {
        startSdk()
        launch()
        val manager = RewardAdManager()
        // Attaching shows RewardLoadingDialog at once, with its progress bar animating.
        manager.attachToActivity(activity)
        main.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardLoadingDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        assertNotNull(DialogRewardLoadingBinding.bind(dialog.requireView()).progressBar.animation)

        var loaded = false
        manager.load("", activity, object : SimpleAdListener() {
            override fun onAdLoaded() { loaded = true }
        })
        main.idle()
        assertTrue(loaded)
        // Loading alone leaves the dialog up. Only the show removes it, once the ad's frame is on
        // screen.
        assertTrue(dialog.dialog!!.isShowing)

        manager.showAd(activity)
        main.idle()
        assertNotNull(overlay())
        assertFalse(dialog.isAdded)
    }

    // ---- the rules the jobs rest on ----

    @Test
    fun aLoadStartsTheSdkFirstHonoursAuditModeAndTheAdSwitchAndSkipsUnknownTypes() {
        startSdk()
        launch()
        // With the init flag cleared, the load itself must start the SDK again before it loads.
        MTTAdManagerHolder.sInit = false
        val events = mutableListOf<String>()
        val listener = object : SimpleAdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdShowFailed(errorInfo: ErrorInfo?) { events += "refused ${errorInfo?.code}" }
        }
        MAdHolder().load(activity, "", AdHolderParams().apply { adType = 4 }, listener)
        main.idle()
        assertTrue(GromoreAdSdk.isHasInit())
        assertEquals(listOf("loaded"), events)

        // In audit mode the load is refused through onAdShowFailed with code -1.
        GromoreAdSdk.setAuditMode(true)
        MAdHolder().load(activity, "", AdHolderParams().apply { adType = 4 }, listener)
        main.idle()
        assertEquals("refused -1", events.last())

        GromoreAdSdk.setAuditMode(false)
        // With the ad switch off, the load sends no event at all (the list stays at two) and keeps
        // no loader.
        ConfigManager.isSwitchOSS = false
        val holder = MAdHolder()
        holder.load(activity, "", AdHolderParams().apply { adType = 4 }, listener)
        main.idle()
        assertEquals(2, events.size)
        assertNull(holder.successAdLoader)

        ConfigManager.isSwitchOSS = true
        // A position missing from the configuration loads nothing, so there is no highest pool ad.
        AdHighEcpmPoolLoader.startLoadAllTypeAd(listOf("no_such_position"))
        main.idle()
        assertNull(AdHighEcpmPoolLoader.highestEcpmCache)
    }

    @Test
    fun nativeAdsStopAfterEightShowsADay() {
        startSdk()
        launch()
        // Eight native shows already counted today stop the ninth: flAd stays empty and is hidden.
        repeat(8) { counts.addADTypeShowCount(2) }
        click(R.id.show_nativead)
        assertEquals(0, activity.binding.flAd.childCount)
        assertEquals(View.GONE, activity.binding.flAd.visibility)
    }

    @Test
    fun interstitialsStopAfterTwentyFiveShowsADayOnAXiaomiRom() {
        startSdk()
        launch()
        // With the ROM brand set and 25 type-6 shows counted, the show first reports nothing
        // preloaded, then the daily limit, and nothing appears.
        setRom("Xiaomi")
        repeat(25) { counts.addADTypeShowCount(6) }
        val errors = mutableListOf<Int>()
        InterstitialFullAdCache.showInterstitialFullAd(activity, object : SimpleInterstitialFullListener() {
            override fun onAdError(code: Int, errorMsg: String?) { errors += code }
        })
        main.idle()
        assertEquals(listOf(AdCustomError.PreloadAdStatusError.code, AdCustomError.PreloadShowTimesError.code), errors)
        assertNull(overlay())
    }

    @Test
    fun anInterstitialAskedBeforeItLoadedOrAfterItExpiredIsLoadedAndShown() {
        startSdk()
        launch()
        val errors = mutableListOf<Int>()
        val listener = object : SimpleInterstitialFullListener() {
            override fun onAdError(code: Int, errorMsg: String?) { errors += code }
        }
        // V2 with nothing preloaded reports that error but still loads and shows an ad.
        InterstitialFullAdCacheV2.showInterstitialFullAd(activity, listener)
        main.idle()
        assertEquals(listOf(AdCustomError.PreloadAdStatusError.code), errors)
        assertNotNull(overlay())
        closeOverlay()

        // A load time 46 minutes back makes the show report PreloadShowTimesError, yet an ad is
        // still shown.
        InterstitialFullAdCacheV2.mAdLoadTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(46)
        InterstitialFullAdCacheV2.showInterstitialFullAd(activity, listener)
        main.idle()
        assertEquals(AdCustomError.PreloadShowTimesError.code, errors.last())
        assertNotNull(overlay())
    }

    @Test
    fun anInterstitialGivesWayToAHigherPoolAdUnlessItMustShowFull() {
        startSdk()
        launch()
        usePositions(listOf(AdConfigBen("pool_a", "pool_a", "6", "slot_pool_a")))
        AdHighEcpmPoolLoader.startLoadAllTypeAd(listOf("pool_a"))
        main.idle()
        val poolAd = AdHighEcpmPoolLoader.highestEcpmCache!!

        val full = FullVideoAdManager()
        var shown = false
        full.load("", activity, object : SimpleAdListener() {
            override fun onAdShowed() { shown = true }
        })
        main.idle()
        // The full-video manager shows its own ad and leaves the pool ad ready.
        full.showAd(activity)
        main.idle()
        assertTrue(shown)
        assertTrue(poolAd.isGroMoreRewardAdReady())
        closeOverlay()

        var cacheHeardShow = false
        click(R.id.preload_inter_ad)
        // After a preload, the cache's show uses the pool ad: that ad is no longer ready and
        // leaves the pool. The cache's listener still hears onAdShow.
        InterstitialFullAdCache.showInterstitialFullAd(activity, object : SimpleInterstitialFullListener() {
            override fun onAdShow() { cacheHeardShow = true }
        })
        main.idle()
        assertTrue(cacheHeardShow)
        assertFalse(poolAd.isGroMoreRewardAdReady())
        assertFalse(pool().containsValue(poolAd))
    }

    @Test
    fun launchInterstitialShowsWhenLoadedAndGivesUpAfterTenSeconds() {
        startSdk()
        launch()
        val early = InsertAdManager()
        var shown = false
        early.load("", activity, object : SimpleAdListener() {
            override fun onAdShowed() { shown = true }
        })
        // Calling show right after load, before any idle, still shows the ad once it has loaded.
        early.show(activity)
        main.idle()
        assertTrue(shown)
        closeOverlay()

        val late = InsertAdManager()
        var failure: Int? = null
        late.load("", activity, object : SimpleAdListener() {
            override fun onAdShowFailed(errorInfo: ErrorInfo?) { failure = errorInfo?.code }
        })
        // A load that is never shown gives up after ten seconds of looper time with code 101010.
        passMillis(10_000)
        assertEquals(101010, failure)
    }

    @Test
    fun nativeAdsLoadedTogetherEachShowInTheirOwnContainer() {
        startSdk()
        launch()
        // Each pass restarts the SDK, on GroMore first and then on ToBid.
        for (toBid in listOf(false, true)) {
            startAdSdk(toBid)
            // Two containers are added to the content view at full width (-1) and wrapped height
            // (-2).
            val containers = List(2) { FrameLayout(activity).also { activity.addContentView(it, ViewGroup.MarginLayoutParams(-1, -2)) } }
            var showed = 0
            val holders = containers.map { container ->
                MAdHolder().apply {
                    load(activity, "", AdHolderParams().apply {
                        adType = 2
                        width = 322
                        adStyleType = 1
                        bannerContainer = container
                        setCusStyleRenderFactory { _, parent, _ -> io.current.organism.style.CustomStyleView(activity, parent) }
                    }, object : SimpleAdListener() {
                        override fun onAdShowed() { showed++ }
                    })
                }
            }
            main.idle()
            holders.forEach { it.show(activity) }
            main.idle()
            // Each holder renders into its own container, one child each, and each reports one
            // show.
            assertEquals("ToBid $toBid", listOf(1, 1), containers.map { it.childCount })
            assertEquals("ToBid $toBid", 2, showed)
        }
    }

    @Test
    fun theAdCacheHandsTheShownAdsShowAndCloseToItsCaller() {
        startSdk()
        launch()
        usePositions(listOf(AdConfigBen("pool_a", "pool_a", "6", "slot_pool_a")))
        val events = mutableListOf<String>()
        val listener = object : SimpleAdListener() {
            override fun onAdShowed() { events += "showed" }
            override fun onAdClosed() { events += "closed" }
        }
        codec.bytes.text.AdCacheManager.loadAd("pool_a", listener = listener)
        main.idle()
        // showCachedAd returns non-null when the position has a loaded ad. The listener passed
        // here hears both the show and the close.
        assertNotNull(codec.bytes.text.AdCacheManager.showCachedAd("pool_a", listener))
        main.idle()
        closeOverlay()
        main.idle()
        assertEquals(listOf("showed", "closed"), events)
    }

    @Test
    fun theAdCacheTellsEachPositionsCallerOfItsOwnFailedLoadOrShow() {
        // The SDK is not started here; each load fails under the app-id-less config set below.
        launch()
        usePositions(listOf(AdConfigBen("cache_a", "cache_a", "6", "slot_cache_a"), AdConfigBen("cache_b", "cache_b", "6", "slot_cache_b")))
        val events = mutableListOf<String>()
        fun listener(name: String) = object : SimpleAdListener() {
            override fun onAdFailed(s: String?) { events += "$name failed" }
            override fun onAdShowFailed(errorInfo: ErrorInfo?) { events += "$name show failed" }
        }
        // Without an app id the ad SDK doesn't start: both loads fail, each to its own caller.
        GromoreAdSdk.configBuilder = GromoreSdkBuilder.Builder().setAppName("WiFi").setAppId("").setDeviceId("device").setCsjAppId("").build()
        codec.bytes.text.AdCacheManager.loadAd("cache_a", listener = listener("a"))
        codec.bytes.text.AdCacheManager.loadAd("cache_b", listener = listener("b"))
        main.idle()
        // Sorting makes the check independent of which failure arrives first.
        assertEquals(listOf("a failed", "b failed"), events.sorted())
        GromoreAdSdk.configBuilder = null

        startSdk()
        codec.bytes.text.AdCacheManager.loadAd("cache_a", listener = listener("a"))
        main.idle()
        @Suppress("UNCHECKED_CAST")
        val pool = field(codec.bytes.text.AdCacheManager, "loaderPool").get(codec.bytes.text.AdCacheManager) as Map<String, io.current.organism.model.BaseAdLoader>
        // Destroying the pooled loader makes the later show fail. The failure goes to the listener
        // passed to that show.
        pool.getValue("cache_a").destroy()
        codec.bytes.text.AdCacheManager.showCachedAd("cache_a", listener("shown"))
        main.idle()
        assertEquals("shown show failed", events.last())
    }

    @Test
    fun aPreloadedInterstitialWaitsForAScreenAndIsDestroyedOnceClosed() {
        startSdk()
        launch()
        for ((caches, holder) in listOf(
            (InterstitialFullAdCache::cacheInterstitialFullAd to InterstitialFullAdCache::showInterstitialFullAd) to "interstitialFullAdHolder",
            (InterstitialFullAdCacheV2::cacheInterstitialFullAd to InterstitialFullAdCacheV2::showInterstitialFullAd) to "interstitialFullAdHolderV2",
            (InterstitialFullAdCacheV3::cacheInterstitialFullAd to InterstitialFullAdCacheV3::showInterstitialFullAd) to "interstitialFullAdHolderV3"
        )) {
            val (cache, show) = caches
            // Preloading puts an MAdHolder in AdManager's matching field. It is captured before
            // the show, which may replace it.
            cache(activity)
            main.idle()
            val preloaded = field(AdManager, holder).get(AdManager) as MAdHolder
            // With no activity the show puts nothing on screen. A later show with the activity
            // does.
            show(null, null)
            main.idle()
            assertNull(holder, overlay())
            show(activity, null)
            main.idle()
            closeOverlay()
            main.idle()
            // After its ad is closed, the preloaded holder ends in the Destroy state.
            assertEquals(holder, io.current.organism.preload.PreloadAdState.Destroy, preloaded.loadState)
        }
    }

    @Test
    fun aFailedLoadOrShowOrAnInvalidRewardEndsTheAdWithOneFailure() {
        launch()
        // The ad SDK doesn't start without an app id: the full-screen video hears of the failed load only once.
        GromoreAdSdk.configBuilder = GromoreSdkBuilder.Builder().setAppName("WiFi").setAppId("").setDeviceId("device").setCsjAppId("").build()
        val failures = mutableListOf<String>()
        for (manager in listOf(FullVideoAdManager(), InsertAdManager())) {
            manager.load("", activity, object : SimpleAdListener() {
                override fun onAdFailed(s: String?) { failures += "load" }
                override fun onAdShowFailed(errorInfo: ErrorInfo?) { failures += "show ${errorInfo?.code}" }
            })
        }
        // Eleven seconds passes the insert manager's ten-second limit. Each manager still reports
        // exactly one load failure and no show failure.
        passMillis(11_000)
        assertEquals(listOf("load", "load"), failures)
        GromoreAdSdk.configBuilder = null

        // A reward video refused at its show reports the error to its caller.
        startSdk()
        // Audit mode makes the reward loader report -1 to its caller.
        GromoreAdSdk.setAuditMode(true)
        val errors = mutableListOf<Int>()
        codec.bytes.text.RewardVideoAdLoader.loadRewardVideo("", activity, object : SimpleRewardVideoListener() {
            override fun onAdError(code: Int, errorMsg: String?) { errors += code }
        })
        main.idle()
        assertEquals(listOf(-1), errors)

        // A reward that the server's check marks invalid is not granted.
        GromoreAdSdk.setAuditMode(false)
        var rewards = 0
        val holder = MAdHolder()
        holder.load(activity, "", AdHolderParams().apply { adType = 4 }, object : SimpleAdListener() {
            override fun onRewardFinish() { rewards++ }
        })
        main.idle()
        holder.show(activity)
        main.idle()
        // The first show grants one reward.
        assertEquals(1, rewards)
        // The SDK ad's own listener is fetched by reflection and told that a reward arrived marked
        // invalid. The count stays at 1.
        val ad = holder.successAdLoader!!.ad!!
        (field(ad, "listener").get(ad) as com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener)
            .onRewardArrived(false, 0, android.os.Bundle())
        assertEquals(1, rewards)
    }

    @Test
    fun aRemoteAnimationThatFailsToLoadTellsItsListener() {
        launch()
        var failed = false
        // The animation's address cannot be reached, so the error callback must fire, and the test
        // waits for it.
        io.current.organism.utils.ImageLoaderUtils.autoLoadImageJson(
            com.airbnb.lottie.LottieAnimationView(activity), "http://localhost:1/missing.json", "",
            object : io.current.organism.utils.ImageLoaderUtils.SimpleImageLoaderListener {
                override fun success() {}
                override fun error() { failed = true }
            })
        awaitMain { failed }
    }

    @Test
    fun dateDifferencesInDaysAndAnUnreadableDateAsNone() {
        // The format and the default time zone are process-wide, so the finally block restores
        // both even when an assertion fails.
        val format = io.current.organism.utils.TimeRender.DEFAULT_FORMAT
        io.current.organism.utils.TimeRender.DEFAULT_FORMAT = "yyyy-MM-dd"
        val zone = java.util.TimeZone.getDefault()
        try {
            // The first to the seventeenth of a month is 16 days. A first date that cannot be
            // parsed gives 0.
            assertEquals(16, io.current.organism.utils.TimeRender.dateCompare("2026-12-01", "2026-12-17"))
            assertEquals(0, io.current.organism.utils.TimeRender.dateCompare("", "2026-12-17"))
            // Across the night the clocks go forward, a day is 23 hours.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
            // This zone moves its clocks forward overnight, so noon to noon is 23 hours apart.
            // Both calls still count that as one day.
            assertEquals(1, io.current.organism.utils.TimeRender.dateCompare("2026-03-08", "2026-03-09"))
            val noon = { day: Int -> java.time.ZonedDateTime.of(2026, 3, day, 12, 0, 0, 0, java.time.ZoneId.of("America/New_York")).toInstant().toEpochMilli() }
            assertEquals(1, nu.vellania.catalyst.base.utils.CDateUtils.daysBetween(noon(8), noon(9)))
        } finally {
            io.current.organism.utils.TimeRender.DEFAULT_FORMAT = format
            java.util.TimeZone.setDefault(zone)
        }
    }

    // ---- helpers ----

    private fun startSdk() {
        // A failed start is ignored here and ends in awaitMain's timeout.
        var started = false
        MTTAdManagerHolder.init(app, sdkSettings, object : MTTAdManagerHolder.InitCallback {
            override fun success() { started = true }
            override fun fail(code: Int, msg: String) {}
        })
        awaitMain { started }
    }

    /** Starts the ad SDK as the app does, on ToBid's SDK or on GroMore's. */
    private fun startAdSdk(toBid: Boolean) {
        // The ToBid flag is set before init, which picks the SDK from it. tearDown turns it off
        // again.
        GromoreAdSdk.useToBid(toBid)
        var started = false
        GromoreAdSdk.initAdSdk(app, sdkSettings, object : MTTAdManagerHolder.InitCallback {
            override fun success() { started = true }
            override fun fail(code: Int, msg: String) {}
        })
        awaitMain { started }
    }

    private fun launch() {
        // setup() runs create through resume, and the controller is kept for tearDown.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** A native ad card's title line, description and button (those shown), once its icon and picture are loaded. */
    private fun nativeAdTexts(card: View): List<String> {
        // The texts are read only after both the icon and the picture have drawables, which means
        // the card has been rendered.
        awaitMain { listOf(R.id.iv_ad_icon, R.id.iv_ad_image).all { card.findViewById<ImageView>(it).drawable != null } }
        return listOf(R.id.tv_ad_source, R.id.tv_ad_desc, R.id.btn_ad_creative).map { id ->
            card.findViewById<TextView>(id).run { if (visibility == View.VISIBLE) text.toString() else "" }
        }
    }

    private fun passMillis(millis: Long) {
        // idleFor runs the tasks due within the span. The extra idle then runs what those tasks
        // posted for now.
        main.idleFor(Duration.ofMillis(millis))
        main.idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        main.idle()
    }

    private fun usePositions(rows: List<AdConfigBen>) = AdPosTypeName.getInstance().setAdConfig(rows)

    /** The eCPM the ad network bids for a position, read from one load of it. */
    private fun probeEcpm(position: String): Double {
        // A fresh holder loads the position as type 6. The !! fails if the load carried no pre-bid
        // info.
        val holder = MAdHolder()
        holder.load(activity, position, AdHolderParams().apply { adType = 6 }, SimpleAdListener())
        main.idle()
        return holder.preAdInfo!!.preEcpm!!.toDouble()
    }

    /** The stand-in's full-screen ad over the page: a frame holding the "Ad" label. */
    private fun overlay(): ViewGroup? {
        // Only direct FrameLayout children of content are searched, and only those with a direct
        // TextView labelled "Ad". It returns null when there is none.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FrameLayout>()
            .firstOrNull { frame -> (0 until frame.childCount).any { (frame.getChildAt(it) as? TextView)?.text == "Ad" } }
    }

    /**
     * Throws when no ad frame is on screen.
     */
    private fun closeOverlay() = closeAdIn(overlay()!!)

    /**
     * Returns the loader's live map, so writes through it change the pool itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pool() = field(AdHighEcpmPoolLoader, "stringAdLoaderHashMap").get(AdHighEcpmPoolLoader)
            as MutableMap<String, io.current.organism.model.BaseAdLoader>

    /**
     * A value here is the time the position's ad was cached. Backdating it makes the ad count as
     * old.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cacheTimes() = field(AdHighEcpmPoolLoader, "mAdCacheTimes").get(AdHighEcpmPoolLoader) as MutableMap<String, Long>

    /** Makes the device a [brand] ROM (null: back to Robolectric's), re-read by the ROM check. */
    private fun setRom(brand: String?) {
        // Brand and manufacturer change only for a brand. Clearing RomUtils' cached bean makes the
        // next check read Build again.
        if (brand != null) {
            ShadowBuild.setBrand(brand)
            ShadowBuild.setManufacturer(brand)
        }
        field(RomUtils::class.java, "bean").set(null, null)
    }

    /**
     * A Class owner is searched directly, which suits static fields that are read with a null
     * instance. Any other owner is searched through its runtime class. getDeclaredField throws if
     * the name is absent.
     */
    private fun field(owner: Any, name: String) =
        (owner as? Class<*> ?: owner.javaClass).getDeclaredField(name).apply { isAccessible = true }

    /** Puts fields of an app singleton back to their start values. */
    private fun clear(owner: Any, vararg names: String) {
        // Booleans get false, longs 0L and ints 0. Every other type gets null.
        for (name in names) {
            val f = field(owner, name)
            f.set(owner, when (f.type) {
                java.lang.Boolean.TYPE -> false
                java.lang.Long.TYPE -> 0L
                Integer.TYPE -> 0
                else -> null
            })
        }
    }

    private companion object {
        /**
         * The reward cache and the three interstitial caches all declare these fields, so one list
         * resets all four.
         */
        val CACHE_FIELDS = arrayOf(
            "mActivity", "mNextPreloadAd", "mCurrPreloadAd", "mRetryCount", "mIsAdShowing", "mIsAdCached",
            "mAdLoadTime", "mStartPreloadTime", "mNeedShowWhenAdIsLoading"
        )
    }
}
