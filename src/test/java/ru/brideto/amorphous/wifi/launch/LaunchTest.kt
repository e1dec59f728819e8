/*
 * Drives LaunchActivity from the package's launch intent through the privacy dialog, the
 * attribution and verify requests, the splash ad and the hand-off to HomeActivity, plus the
 * warm-start HotLaunchActivity shown when a screen returns from the background. setUp clears
 * TestServer's stubs and installs a campaign test channel. tearDown destroys the last launch if it
 * is still alive and resets the static audit mode, debug flag and channel, so they don't leak into
 * the next test. Server answers come in while the test waits, so most steps poll through
 * passUntil, which moves the main looper on in 50 ms slices until a condition holds.
 */
package ru.brideto.amorphous.wifi.launch

import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import io.current.organism.GromoreAdSdk
import java.time.Duration
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import io.current.organism.config.MTTAdManagerHolder
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.brideto.amorphous.wifi.R
import ru.brideto.amorphous.wifi.TestServer
import ru.brideto.amorphous.wifi.closeAdIn
import ru.brideto.amorphous.wifi.privacy.PrivacyAgreementDialog
import we.ketone.titration.activity.CancelAccountActivity
import we.ketone.titration.activity.HomeActivity
import we.ketone.titration.activity.WebViewActivity
import we.pressure.light.SdkInitHelper

/** The start of the app from its launcher: privacy, attribution and verify, the splash ad, home; the warm-start ad. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Getters, so each read goes back to Robolectric's current application and main looper shadow
     * rather than a value captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Holds the controller of the latest start(); a second start replaces it, so activity and
     * tearDown see only the newest launch, and reading activity before any start fails on the !!.
     */
    private var launch: ActivityController<LaunchActivity>? = null
    private val activity get() = launch!!.get()

    @Before
    fun setUp() {
        TestServer.stub.clear()
        useChannel("toutiao_3")
    }

    @After
    fun tearDown() {
        // Only a live activity is walked through pause, stop and destroy; one that is already
        // destroyed is left alone.
        launch?.run { if (!get().isDestroyed) pause().stop().destroy() }
        // These settings are static, so each is put back to its default here, whatever the test
        // changed.
        GromoreAdSdk.setAuditMode(false)
        TestUtils.setDebug(false)
        ChannelUtils.setTestAPKChannel(null)
    }

    /** A test install of the given channel: "toutiao_3" is a campaign's, "organic" is not. */
    private fun useChannel(channel: String) {
        // The test channel is set with debug mode on; setUp calls this with the campaign channel,
        // and tests that want the organic channel call it again before start().
        TestUtils.setDebug(true)
        ChannelUtils.setTestAPKChannel(channel)
    }

    @Test
    fun firstLaunchAsksForTheAgreementAndDisagreeingLeaves() {
        start()
        val dialog = privacyDialog()
        assertTrue(dialog.binding.text2.text.contains(app.getString(R.string.app_name)))

        // Disagreeing must finish the launch without recording agreement and before any
        // attribution request goes out.
        dialog.binding.disagree.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(ConfigManager.isAgreePrivacy)
        assertFalse(TestServer.paths().contains("/data/notice/attribution"))
    }

    @Test
    fun agreeingRunsAttributionAndVerifyThenHomeWithTheAdsSwitchedOffByTheSharedSlot() {
        start()
        privacyDialog().binding.agree.performClick()
        assertTrue(ConfigManager.isAgreePrivacy)

        // The clock when the verify request was last seen not to have come: its answer arrives after that.
        var verified = SystemClock.uptimeMillis()
        // Each poll that does not yet see the verify path records the clock, so when the loop ends
        // verified is the last time before the answer: polls at 1000 ms (absent) and 1050 ms
        // (present) leave 1000.
        passUntil { TestServer.paths().contains("/data/lxkj/security/verify").also { if (!it) verified = SystemClock.uptimeMillis() } }
        passUntil { activity.isFinishing }
        assertHome()
        assertTrue(TestServer.paths().contains("/data/notice/attribution"))
        // The settings' booleans all share the slot of the empty hidden key: the campaign's audit and verify flags
        // (false) switch the ads and the agreement off with them. No splash ad loads, and the launch goes home when its
        // progress bar and then its wait for the second ad have run out.
        assertFalse(ConfigManager.isSwitchOSS)
        assertFalse(ConfigManager.isAgreePrivacy)
        assertNull(splashAd())
        // Every passUntil step idles the looper 50 ms but sleeps only about 5 ms of wall time, so
        // these 20 s of looper time take roughly 400 steps and fit well inside passUntil's 10 s
        // wall-clock limit.
        assertTrue(SystemClock.uptimeMillis() - verified >= 20_000)
    }

    @Test
    fun anAdSdkThatFailsToStartLeavesTheLaunchForHome() {
        // The ad SDK reads its app id from the shared BaseParams, so the original is saved here
        // and put back in finally; sInit = false makes the holder start the SDK again with the
        // emptied id rather than keep an earlier start.
        val appId = BaseParams.params.GRO_MORE_APPID
        BaseParams.params.GRO_MORE_APPID = ""
        MTTAdManagerHolder.sInit = false
        try {
            start()
            privacyDialog().binding.agree.performClick()
            // Without the SDK the launch still reaches home, just with no child in the splash
            // container.
            assertHome()
            assertNull(splashAd())
        } finally {
            BaseParams.params.GRO_MORE_APPID = appId
        }
    }

    @Test
    fun aGrayVerifyAnswerGoesStraightHome() {
        // The organic channel makes the verify answer take the gray branch: home is reached with
        // nothing added to the splash container.
        useChannel("organic")
        start()
        privacyDialog().binding.agree.performClick()

        passUntil { activity.isFinishing }
        assertHome()
        assertTrue(ConfigManager.isAppNewVerify)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.splashContainer)!!.childCount)
    }

    @Test
    fun aSecondLaunchSkipsTheDialog() {
        useChannel("organic")
        start()
        privacyDialog().binding.agree.performClick()
        assertHome()

        // Remembers the first launch's dialog; the identity check after the second launch shows
        // that no new dialog was created, since agreement was already stored.
        val first = ShadowDialog.getLatestDialog()
        start()
        passUntil { activity.isFinishing }
        assertHome()
        assertTrue(ShadowDialog.getLatestDialog() === first)
    }

    @Test
    fun theLoggedOutFlagAsksToQuitOrContinue() {
        // Agreement is preset so the privacy dialog is skipped, and the stored LOGGED_OUT flag is
        // what brings up the account dialog.
        ConfigManager.isAgreePrivacy = true
        KeyValueUtils.setBoolean(CancelAccountActivity.LOGGED_OUT, true)
        start()
        accountDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The 100 ms let the work the click posts run on the looper before the checks.
        passMillis(100)
        assertTrue(activity.isFinishing)

        // The flag is still set, so a fresh launch asks again; the negative answer clears it and
        // lets the launch go on to attribution.
        start()
        accountDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        passMillis(100)
        assertFalse(KeyValueUtils.getBoolean(CancelAccountActivity.LOGGED_OUT, false))
        passUntil { TestServer.paths().contains("/data/notice/attribution") }
    }

    @Test
    fun theAgreementAndPolicyLinksOpenTheirPages() {
        start()
        val content = privacyDialog().binding.tvContent
        // Collects every ClickableSpan over the whole text of the dialog's content.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)

        // Clicks each link in turn and takes the activity it started right away, so opened lines
        // up with links one to one.
        val opened = links.map { link ->
            link.onClick(content)
            shadowOf(app).nextStartedActivity
        }
        assertTrue(opened.all { it.component!!.className == WebViewActivity::class.java.name })
        assertEquals(listOf(BaseParams.params.URL_AGREEMENT, BaseParams.params.URL_POLICY), opened.map { it.getStringExtra("") })
        // The second intent is launched for real to check that WebViewActivity loads the policy
        // URL into its WebView.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened[1]).setup().get()
        assertEquals(BaseParams.params.URL_POLICY, shadowOf(page.requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheWarmStartAdWhichClosesOnItsTimeout() {
        // Before the launch has started the ad SDK there is no warm-start ad.
        GromoreAdSdk.configBuilder = null
        // Pausing, stopping, restarting and resuming an ordinary screen stands in for the app
        // going to the background and back.
        val screen = Robolectric.buildActivity(CancelAccountActivity::class.java).setup()
        screen.pause().stop()
        screen.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // With the SDK set up, the same round trip now starts HotLaunchActivity.
        SdkInitHelper.initGromore(app)
        screen.pause().stop()
        screen.restart().resume()
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(HotLaunchActivity::class.java.name, warm.component!!.className)

        // The ad shows until it is closed.
        val shown = Robolectric.buildActivity(HotLaunchActivity::class.java, warm).setup().get()
        // Half a second on the looper lets the ad come in before closeAdIn finds and closes it.
        passMillis(500)
        closeAdIn(shown.findViewById(android.R.id.content)!!)
        assertTrue(shown.isFinishing)

        // Without an ad to show, the screen closes when its countdown ends (Robolectric runs an animation's frames
        // at once, moving the clock on with them).
        GromoreAdSdk.setAuditMode(true)
        val begin = SystemClock.uptimeMillis()
        val empty = Robolectric.buildActivity(HotLaunchActivity::class.java, warm).setup().get()
        main.idle()
        assertTrue(empty.isFinishing)
        // At least 10 s of looper time must pass before the empty screen finishes, the length of
        // its countdown.
        assertTrue(SystemClock.uptimeMillis() - begin >= 10_000)
    }

    // ---- helpers ----

    /** Starts the app as the launcher does: the activity of the package's launch intent. */
    private fun start() {
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry, not just the class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start, resume and makes the activity visible before returning.
        launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
    }

    private fun privacyDialog(): PrivacyAgreementDialog {
        // Waits until the latest dialog is the privacy one, since it may be shown only after
        // setup() returns.
        passUntil { ShadowDialog.getLatestDialog() is PrivacyAgreementDialog }
        return ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
    }

    private fun accountDialog(): AlertDialog {
        // An AlertDialog counts only once it is showing.
        passUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The ad, if any, is the first child of the splash container; null when the container is
     * empty.
     */
    private fun splashAd(): View? = activity.findViewById<ViewGroup>(R.id.splashContainer)!!.run { if (childCount > 0) getChildAt(0) else null }

    private fun assertHome() {
        passUntil { activity.isFinishing }
        // nextStartedActivity removes the intent it returns, so each launch can be checked this
        // way once.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Lets time pass on the main looper while the server's answers arrive, until [done] holds. */
    private fun passUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, apart from the looper clock that idleFor advances;
        // after 10 s the error lists the paths the server has seen.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out " + TestServer.paths())
            main.idleFor(Duration.ofMillis(50))
            // The short sleep gives other threads time to deliver the server's answers to the
            // looper.
            Thread.sleep(5)
        }
    }

    private fun passMillis(millis: Long) {
        // Unlike passUntil, this only advances the looper clock, with no polling or sleep.
        main.idleFor(Duration.ofMillis(millis))
    }
}
