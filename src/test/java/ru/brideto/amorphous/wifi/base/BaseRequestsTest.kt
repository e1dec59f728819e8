package ru.brideto.amorphous.wifi.base

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import codec.bytes.text.ResultCallback
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.suite.SuiteHelper
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils
import nu.vellania.catalyst.base.utils.TestUtils
import nu.vellania.catalyst.base.viewmodel.TrackRequestModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brideto.amorphous.wifi.TestServer
import ru.brideto.amorphous.wifi.awaitMain
import swipe.cackpage.uline.viewModel.PushViewModel
import we.pressure.light.CommonRequestModel
import java.util.Calendar

/** The app's requests to its server, through the request models, and where their answers land. */
@RunWith(RobolectricTestRunner::class)
class BaseRequestsTest {

    @Before
    fun setUp() {
        TestServer.stub.clear()
        useChannel("toutiao_3")
    }

    @After
    fun tearDown() {
        TestUtils.setDebug(false)
        ChannelUtils.setTestAPKChannel(null)
    }

    /** The app's debug switch lets a test install name the APK's channel. */
    private fun useChannel(channel: String) {
        TestUtils.setDebug(true)
        ChannelUtils.setTestAPKChannel(channel)
    }

    @Test
    fun attributionOfABoughtUserLandsInConfig() {
        var bought: Boolean? = null
        CommonRequestModel().attribution(success = { bought = it })
        awaitMain { bought != null }

        assertTrue(bought!!)
        assertEquals("toutiao_3", ChannelUtils.getAChannel())
        assertFalse(ConfigManager.isAuditing)
        assertEquals(listOf("/data/notice/attribution"), TestServer.paths())
    }

    @Test
    fun attributionOfAnOrganicUserKeepsAuditingAndChecksTheCity() {
        useChannel("organic")
        var bought: Boolean? = null
        CommonRequestModel().attribution(success = { bought = it })
        awaitMain { bought != null }

        assertFalse(bought!!)
        assertTrue(ConfigManager.isAuditing)
        assertTrue(TestServer.paths().contains("/data/productCityConfig/ipMatchV2"))
    }

    @Test
    fun newVerifyPassesACampaignInstallAndGraysAnOrganicOne() {
        var gray: Boolean? = null
        CommonRequestModel().newVerify { gray = it }
        awaitMain { gray != null }
        assertFalse(gray!!)
        assertFalse(ConfigManager.isAppNewVerify)

        useChannel("organic")
        gray = null
        CommonRequestModel().newVerify { gray = it }
        awaitMain { gray != null }
        assertTrue(gray!!)
        assertTrue(ConfigManager.isAppNewVerify)
    }

    @Test
    fun newUserProcessConfigGivesTheProductsBucket() {
        ConfigManager.isAgreePrivacy = true
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "", "device-7")
        var answer: String? = null
        BaseCommonRequestModel().initConfigABTest(object : ResultCallback {
            override fun onSuccess(data: String) { answer = data }
            override fun onFailed(msg: String) { answer = "failed $msg" }
        })
        awaitMain { answer != null }

        val evenDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 2 == 0
        assertEquals(Pair(true, if (evenDay) 1 else 2), BaseCommonRequestModel().getBucketAbTest("1001"))
        assertEquals(Pair(false, 0), BaseCommonRequestModel().getBucketAbTest("another"))
    }

    @Test
    fun suiteConfigIsFetchedOnceADay() {
        var runs = 0
        SuiteHelper.init { runs++ }
        awaitMain { runs == 1 }
        assertEquals("suite://1001/12", SuiteHelper.getSuiteItem(12)?.getDeeplink())

        SuiteHelper.init { runs++ }
        awaitMain { runs == 2 }
        assertEquals(1, TestServer.paths().count { it == "/config/suite_1001.json" })
    }

    @Test
    fun cityConfigIsFetchedOnceADay() {
        val answers = mutableListOf<Boolean>()
        SuiteRequestModel().getCityConfig { answers.add(it) }
        awaitMain { answers.size == 1 }
        SuiteRequestModel().getCityConfig { answers.add(it) }
        awaitMain { answers.size == 2 }

        assertEquals(1, TestServer.paths().count { it == "/data/productCityConfig/ipMatchV2" })
    }

    @Test
    fun keywordConfigLandsInConfig() {
        CommonRequestModel().initKeyWord()
        awaitMain { ConfigManager.keyWordHighEcpm.isNotEmpty() }
        assertTrue(ConfigManager.keyWordHighEcpm.contains("\"1001\""))
    }

    @Test
    fun trackingEscalationPostsTheValue() {
        TrackRequestModel().trackCall("wallpaper", 3)
        awaitMain { TestServer.paths().isNotEmpty() }
        assertEquals(listOf("{\"\":3}"), TestServer.bodies("/data/custom/escalation"))
    }

    @Test
    fun vivoRegIdUploadIsAnsweredAndTimed() {
        var answer: String? = null
        PushViewModel().vivoPushByRegId("reg-42", msgBlock = { answer = it })
        awaitMain { answer != null }
        assertTrue(answer!!.contains("reg-42"))
        assertEquals(listOf("{\"\":\"reg-42\"}"), TestServer.bodies("/data/push/vivo"))
    }

    @Test
    fun loginDaysCountTheFirstOpenOfEachDay() {
        // The app recorded today's open when it started.
        assertEquals(1, ConfigManager.totalLoginDays)
        ConfigManager.recordOpenApp()
        assertEquals(1, ConfigManager.totalLoginDays)

        // The last open was yesterday.
        DiDiMMKVUtils.get().putLong("", System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        ConfigManager.recordOpenApp()
        assertEquals(2, ConfigManager.totalLoginDays)
        ConfigManager.recordOpenApp()
        assertEquals(2, ConfigManager.totalLoginDays)
    }
}
