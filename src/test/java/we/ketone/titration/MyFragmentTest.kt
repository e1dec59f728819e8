package we.ketone.titration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import codec.bytes.text.AgreementConstants
import codec.bytes.text.DeviceIdentifiers
import com.misanix.fileguardian.FileGuardianFifthActivity
import com.misanix.fileguardian.FileGuardianFourthActivity
import com.misanix.fileguardian.FileGuardianHomeActivity
import com.misanix.fileguardian.FileGuardianSecondActivity
import com.misanix.fileguardian.FileGuardianThirdActivity
import com.misanix.fileguardian.ui.fragment.MyFragment
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import we.ketone.titration.activity.HomeActivity
import we.ketone.titration.activity.MyFeedBackActivity
import we.ketone.titration.activity.WebViewActivity

/** The "mine" tab and the filler screens. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    private val agreement = "http://localhost:8089/agreement"
    private val policy = "http://localhost:8089/policy"

    @Before
    fun setUp() {
        ConfigManager.isAgreePrivacy = true
        DeviceIdentifiers.androidId = "a1b2c3d4"
        BaseParams.params.URL_AGREEMENT = agreement
        BaseParams.params.URL_POLICY = policy
    }

    @After
    fun tearDown() {
        ConfigManager.isAgreePrivacy = false
        DeviceIdentifiers.androidId = null
        BaseParams.params.URL_AGREEMENT = null
        BaseParams.params.URL_POLICY = null
        TestUtils.setDebug(false)
        ChannelUtils.setTestAPKChannel(null)
    }

    private fun openMine(): Pair<HomeActivity, MyFragment> {
        val home = startHome()
        home.requireViewById<View>(R.id.rb_mine).performClick()
        shadowOf(home.mainLooper).idle()
        return home to home.tab()
    }

    @Test
    fun mineShowsTheDeviceIdAndOpensTheAgreementPage() {
        val (home, mine) = openMine()
        assertEquals("ID：a1b2c3d4", mine.binding.tvUserid.text.toString())

        mine.binding.userAgreement.performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(agreement, shadowOf(web.requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("用户服务", web.requireViewById<TextView>(R.id.tv_title).text.toString())

        mine.binding.feedback.performClick()
        val feedback = shadowOf(home).nextStartedActivity
        assertEquals(MyFeedBackActivity::class.java.name, feedback.component!!.className)
        assertEquals("feedback", feedback.getStringExtra("source"))
    }

    @Test
    fun theAuditChannelGetsTheAuditPages() {
        TestUtils.setDebug(true)
        val urls = listOf("10010", "toutiao_3").map { channel ->
            ChannelUtils.setTestAPKChannel(channel)
            val (home, mine) = openMine()
            listOf(mine.binding.userAgreement, mine.binding.privacyPolicy).map {
                it.performClick()
                shadowOf(home).nextStartedActivity.getStringExtra("web_view_url")
            }
        }
        assertEquals(listOf(listOf(AgreementConstants.AUDIT_URL_AGREEMENT, AgreementConstants.AUDIT_URL_POLICY), listOf(agreement, policy)), urls)
    }

    @Test
    fun eachFileGuardianScreenOpens() {
        listOf(
            FileGuardianHomeActivity::class.java, FileGuardianSecondActivity::class.java, FileGuardianThirdActivity::class.java,
            FileGuardianFourthActivity::class.java, FileGuardianFifthActivity::class.java
        ).forEach { screen: Class<out Activity> ->
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertNotNull((activity.requireViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        }
    }
}
