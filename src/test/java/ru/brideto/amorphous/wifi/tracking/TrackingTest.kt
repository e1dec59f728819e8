/*
 * Tests the analytics and reporting paths: ThinkingReporter's queue before consent, eCPM reports
 * and the shown-eCPM sum, the heartbeat schedule, the capped usage ticks, the identifiers gated on
 * the privacy agreement, the OAID lookup and the device risk checks. Requests go to TestServer,
 * whose recorded paths and bodies the tests read, and asynchronous results are waited for with
 * awaitMain. setUp clears TestServer's stubs, the reporter's static state and DeviceIdentifiers'
 * cached ids, so each test starts without an SDK instance and reads identifiers afresh. tearDown
 * undoes any scheduler swaps a test made.
 */
package ru.brideto.amorphous.wifi.tracking

import android.app.Activity
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.security.crypto.RiskManager
import codec.bytes.text.DeviceBuildInfo
import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.MiitHelper
import codec.bytes.text.ThinkingReporter
import codec.bytes.text.UsageTracker
import garranor.osrket.scription.StaticsUtils
import garranor.osrket.scription.UmStaticsUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import ru.brideto.amorphous.wifi.TestServer
import ru.brideto.amorphous.wifi.awaitMain
import we.pressure.light.SdkInitHelper
import java.util.concurrent.TimeUnit

/** Events, eCPM reports, the heartbeat, the device identifiers and the risk checks. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.stub.clear()
        ThinkingReporter.sdkReady = false
        ThinkingReporter.sdkInstance = null
        ThinkingReporter.pendingEvents.clear()
        // Cached identifiers are cleared so a value read in one test can't answer the next test's
        // lookup.
        DeviceIdentifiers.androidId = null
        DeviceIdentifiers.oaid = null
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Unlike the surfaces test, keeps each event's name with its properties, so order and names
     * are both checked.
     */
    private fun events() = ThinkingReporter.sdkInstance.events.map { it.first to it.second.toString() }

    @Test
    fun eventsReachAnalyticsOnceTheUserHasAgreed() {
        // Before the SDK is initialised, the event is queued in pendingEvents, not dropped.
        ThinkTrackUtils.trackPingPongEvent(3)
        assertEquals(1, ThinkingReporter.pendingEvents.size)

        SdkInitHelper.initSdkAfterConsent()
        ThinkTrackUtils.trackEvent("open_page", "page", "home")

        // Initialising delivers the queued event first, so the ping-pong event (3) precedes
        // open_page, which was tracked after initialisation.
        assertEquals(listOf("" to "{\"\":3}", "open_page" to "{\"page\":\"home\"}"), events())
    }

    @Test
    fun adEcpmIsReportedAndAddedToTheShownSum() {
        // The sum is read before the reports, so the check holds whatever earlier tests added.
        val before = ConfigManager.keyEcpmShow
        StaticsUtils.commonTrackAdEvent("12.5", 1, 2, "pos-1", 3)
        StaticsUtils.commonTrackAdEvent("0", 1, 2, "pos-1", 3)
        StaticsUtils.commonTrackAdEvent("", 1, 2, "pos-1", 3)
        // Each report posts asynchronously, so the test waits until all three requests have
        // reached the server.
        awaitMain { TestServer.paths().size == 3 }

        // Only 12.5 raises the sum: "0" adds nothing, and the empty value is not added, yet each
        // of the three calls still posts a report.
        assertEquals(before + 12.5, ConfigManager.keyEcpmShow, 0.0001)
        assertEquals(List(3) { "/data/notice/ecpm" }, TestServer.paths())
    }

    @Test
    fun anAdShowWithAnUnreadableEcpmAndALaunchStepWithAKeyWithoutValueAreStillTracked() {
        SdkInitHelper.initSdkAfterConsent()
        ThinkTrackUtils.trackAdShow("2", "pos-1", "", "name", "real", "unit", "csj", null, "group")
        UmStaticsUtils.trackLaunchEvent("splash", "shown", "source")

        // Both calls produce an event, two in total, despite their odd inputs.
        assertEquals(2, events().size)
        // The launch step is recorded with its source property present but blank.
        assertTrue(events().last().second.contains("\"source\":\"\""))
    }

    @Test
    fun heartbeatFiresAfterFiveMinutesThenEveryTwentyFive() {
        val clock = TestScheduler()
        // The clock is installed before the SDK starts, so the heartbeat timer is scheduled on
        // virtual time. IO and main work run inline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        SdkInitHelper.initSdkAfterConsent()

        // At four minutes nothing has fired. The first beat comes at five and the second at thirty
        // (5 + 25), so two posts are awaited.
        clock.advanceTimeBy(4, TimeUnit.MINUTES)
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        clock.advanceTimeBy(25, TimeUnit.MINUTES)
        awaitMain { TestServer.paths().size == 2 }

        // Each heartbeat posts on its own coroutine, so they may arrive in either order.
        assertEquals(listOf("{\"\":1}", "{\"\":2}"), TestServer.bodies("/data/attrUser/heartbeat").sorted())
        // Each heartbeat is also tracked as an event carrying the same counter, 1 then 2.
        assertEquals(listOf("" to "{\"\":1}", "" to "{\"\":2}"), events())
    }

    @Test
    fun usageTicksAreCountedUpToTen() {
        SdkInitHelper.initSdkAfterConsent()
        // Twelve ticks, 0 to 11, are fed in, but the recorded counts stop at 10. distinct() below
        // folds the duplicate recordings of each tick.
        repeat(12) { UsageTracker.onTick(it.toLong()) }

        // Each tick goes to both recorders, UmStaticsUtils's events ending in ThinkingData too.
        assertEquals((1..10).map { "" to "{\"\":$it}" }, events().distinct())
    }

    @Test
    fun deviceIdentifiersAreReadOnlyAfterThePrivacyAgreement() {
        // Stores a known Android ID in secure settings, so the getter's return value shows whether
        // it read settings at all.
        Settings.Secure.putString(app.contentResolver, "", "robo-android-id")
        ConfigManager.isAgreePrivacy = false
        // Without the agreement the ID comes back empty, and the OAID callback is still invoked,
        // with an empty value, rather than skipped.
        assertEquals("", DeviceIdentifiers.getAndroidId(app))
        var oaid: String? = null
        DeviceIdentifiers.fetchOaid(app) { oaid = it }
        assertEquals("", oaid)

        ConfigManager.isAgreePrivacy = true
        assertEquals("robo-android-id", DeviceIdentifiers.getAndroidId(app))
        DeviceIdentifiers.fetchOaid(app) { oaid = it }
        // After the agreement the OAID callback gets a non-empty value, which is also cached in
        // ConfigManager.oaidCache.
        assertTrue(oaid!!.isNotEmpty())
        assertEquals(oaid, ConfigManager.oaidCache)
    }

    @Test
    fun oaidComesThroughTheMsaSdkBeforeItsTimeout() {
        var result: String? = null
        // The error path writes a marked string, so the assertion can tell a failure from a real
        // OAID.
        MiitHelper().getOaid(app, 10_000, object : MiitHelper.Callback {
            override fun onSuccess(oaid: String) { result = oaid }
            override fun onError(code: Int) { result = "error $code" }
        })
        awaitMain { result != null }
        assertTrue(result!!.isNotEmpty() && !result!!.startsWith("error"))
    }

    @Test
    fun riskChecksReadTheDeviceAndReportToTheServer() {
        // A lambda, so each call re-reads the current build values and installed packages after
        // the shadows change them.
        val checks = { listOf(DeviceBuildInfo.isEmulator(), RiskManager.isInRoot(), RiskManager.isAppExist()) }
        // Robolectric's default build and package set trip none of the three checks.
        assertEquals(listOf(false, false, false), checks())

        // An emulator's build, signed with test keys, with Magisk installed.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys")
        // Test-keys tags trip the root check, alongside the emulator fingerprint.
        ShadowBuild.setTags("test-keys")
        // Installing this package makes RiskManager.isAppExist report true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertEquals(listOf(true, true, true), checks())

        // check reports to the server asynchronously, posting once to /data/hrc, so the test waits
        // for the first path to arrive.
        RiskManager.check(Robolectric.buildActivity(Activity::class.java).get())
        awaitMain { TestServer.paths().isNotEmpty() }
        assertEquals(listOf("/data/hrc"), TestServer.paths())
    }
}
