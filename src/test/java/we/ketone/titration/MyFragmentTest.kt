/*
 * Robolectric tests of the home screen's "mine" tab. Each test opens the tab through its bottom
 * button, clicks an entry, and reads the intent the home activity started from its shadow.
 * Process-wide values (the privacy flag, the Android id, the debug flag and the test channel) are
 * set before any activity is built and reset in tearDown, so one test's settings can't reach the
 * next. The agreement check also fetches the page over HTTP, so something must answer on
 * localhost:8089 while the test runs.
 */
package we.ketone.titration

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import codec.bytes.text.AgreementConstants
import codec.bytes.text.DeviceIdentifiers
import com.misanix.fileguardian.ui.fragment.MyFragment
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brideto.amorphous.wifi.TestServer
import we.ketone.titration.activity.HomeActivity
import we.ketone.titration.activity.MyFeedBackActivity
import we.ketone.titration.activity.WebViewActivity
import java.net.URL

/** The "mine" tab and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    /** The pages of the app's server, where the server_url setting points. */
    private val agreement = "http://localhost:8089/agreement.html"
    /**
     * Used only in the audit test, as the URL a non-audit channel expects for the privacy entry.
     */
    private val policy = "http://localhost:8089/policy.html"

    @Before
    fun setUp() {
        TestServer.stub.clear()
        ConfigManager.isAgreePrivacy = true
        // The id the tab must show; the first test expects it after "ID：", which uses a full-width
        // colon.
        DeviceIdentifiers.androidId = "a1b2c3d4"
    }

    @After
    fun tearDown() {
        ConfigManager.isAgreePrivacy = false
        DeviceIdentifiers.androidId = null
        // Both are changed only by theAuditChannelGetsTheAuditPages, but are reset after every
        // test.
        TestUtils.setDebug(false)
        ChannelUtils.setTestAPKChannel(null)
    }

    private fun openMine(): Pair<HomeActivity, MyFragment> {
        val home = startHome()
        home.requireViewById<View>(R.id.rb_mine).performClick()
        // Idling runs the posted tab switch, so tab() finds the fragment by its class-name tag;
        // without it the lookup gives null and the cast throws.
        shadowOf(home.mainLooper).idle()
        return home to home.tab()
    }

    @Test
    fun mineShowsTheDeviceIdAndOpensTheAgreementPage() {
        val (home, mine) = openMine()
        assertEquals("ID：a1b2c3d4", mine.binding.tvUserid.text.toString())

        mine.binding.userAgreement.performClick()
        // nextStartedActivity removes the intent it returns, so each click's intent is read
        // exactly once.
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The activity is built from the captured intent, so it loads whatever URL that intent
        // carries.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(agreement, shadowOf(web.requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // lastLoadedUrl only records the request, so the page is fetched directly to prove the
        // server really serves it.
        assertTrue(URL(agreement).readText().contains("<h1>User agreement</h1>"))
        assertEquals("用户服务", web.requireViewById<TextView>(R.id.tv_title).text.toString())

        mine.binding.feedback.performClick()
        val feedback = shadowOf(home).nextStartedActivity
        assertEquals(MyFeedBackActivity::class.java.name, feedback.component!!.className)
        assertEquals("feedback", feedback.getStringExtra("source"))
    }

    @Test
    fun theAuditChannelGetsTheAuditPages() {
        TestUtils.setDebug(true)
        // Each channel gets a fresh home activity; the result holds two URLs per channel,
        // agreement first, then policy.
        val urls = listOf("10010", "toutiao_3").map { channel ->
            ChannelUtils.setTestAPKChannel(channel)
            val (home, mine) = openMine()
            listOf(mine.binding.userAgreement, mine.binding.privacyPolicy).map {
                it.performClick()
                shadowOf(home).nextStartedActivity.getStringExtra("web_view_url")
            }
        }
        // "10010" must get the two audit URLs, while "toutiao_3" gets the server's own pages,
        // giving [[audit agreement, audit policy], [agreement, policy]].
        assertEquals(listOf(listOf(AgreementConstants.AUDIT_URL_AGREEMENT, AgreementConstants.AUDIT_URL_POLICY), listOf(agreement, policy)), urls)
    }
}
