/*
 * Runs the app's request models and helpers against the test server under Robolectric, then checks
 * where each answer lands: in a callback, in ConfigManager, in stored preferences, or in the
 * server's record of paths and bodies. Each test starts a call and blocks with awaitMain until a
 * callback or a config field shows the answer arrived, and only then asserts. Every test begins
 * with an emptied server record and the campaign channel "toutiao_3", and ends with the debug
 * switch off and no test channel. The setUp and tearDown pair keeps channel and server state from
 * carrying over between tests.
 */
package ru.brideto.amorphous.wifi.base

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import codec.bytes.text.PreferenceStore2
import codec.bytes.text.ResultCallback
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.suite.SuiteHelper
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils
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
import nu.vellania.catalyst.base.utils.TimePulse
import we.pressure.light.CommonRequestModel

/** The app's requests to its server, through the request models, and where their answers land. */
@RunWith(RobolectricTestRunner::class)
class BaseRequestsTest {

    @Before
    fun setUp() {
        // Emptying the record first means paths() and bodies() hold only this test's requests,
        // which the once-a-day counts rely on.
        TestServer.stub.clear()
        // Tests that need an organic install call useChannel again, which overrides this default.
        useChannel("toutiao_3")
    }

    @After
    fun tearDown() {
        // Turning debug off and clearing the channel lets the next setUp start from the same
        // state.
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
        // Null means no answer yet, so the wait ends only once the callback has run and the !!
        // below cannot throw.
        var bought: Boolean? = null
        CommonRequestModel().attribution(success = { bought = it })
        awaitMain { bought != null }

        assertTrue(bought!!)
        assertEquals("toutiao_3", ChannelUtils.getAChannel())
        assertFalse(ConfigManager.isAuditing)
        // A bought user leads to exactly one request, while the organic case also asks for the
        // city config.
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
        // The first run uses the campaign channel from setUp and expects no gray mark.
        CommonRequestModel().newVerify { gray = it }
        awaitMain { gray != null }
        assertFalse(gray!!)
        assertFalse(ConfigManager.isAppNewVerify)

        useChannel("organic")
        // Resetting to null makes the wait below see the second answer instead of the first one.
        gray = null
        CommonRequestModel().newVerify { gray = it }
        awaitMain { gray != null }
        assertTrue(gray!!)
        assertTrue(ConfigManager.isAppNewVerify)
    }

    @Test
    fun newUserProcessConfigIsKeptAndGivesTheProductsBucket() {
        // The privacy agreement and a device id in secure settings are in place before the AB-test
        // request starts.
        ConfigManager.isAgreePrivacy = true
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "", "device-7")
        var answer: String? = null
        val model = BaseCommonRequestModel()
        model.initConfigABTest(object : ResultCallback {
            override fun onSuccess(data: String) { answer = data }
            override fun onFailed(msg: String) { answer = "failed $msg" }
        })
        awaitMain { answer != null }
        // If the request fails, the answer starts with "failed" and no longer matches what is
        // stored under bucketAbTest.
        assertEquals(answer, PreferenceStore2.load(model.bucketAbTest, ""))

        // Token 2 puts every channel in bucket 1; token 1 only the listed channels, and "toutiao_3" is not listed.
        PreferenceStore2.save(model.bucketAbTest, "{\"1001\":2,\"1002\":1}")
        // With the saved JSON, "1001" gives (true, 1), "1002" gives (true, 2), and a key missing
        // from it gives (false, 0).
        assertEquals(listOf(Pair(true, 1), Pair(true, 2), Pair(false, 0)), listOf("1001", "1002", "another").map { model.getBucketAbTest(it) })
    }

    @Test
    fun suiteConfigIsFetchedOnceADay() {
        var runs = 0
        SuiteHelper.init { runs++ }
        awaitMain { runs == 1 }
        assertEquals("suite://1001/12", SuiteHelper.getSuiteItem(12)?.getDeeplink())

        // The second init still calls back, but the count below shows the suite file was requested
        // only once.
        SuiteHelper.init { runs++ }
        awaitMain { runs == 2 }
        assertEquals(1, TestServer.paths().count { it == "/config/suite_1001.json" })
    }

    @Test
    fun cityConfigIsFetchedOnceADay() {
        val answers = mutableListOf<Boolean>()
        // Each callback adds one answer, so the waits finish in order at one and then two answers.
        SuiteRequestModel().getCityConfig { answers.add(it) }
        awaitMain { answers.size == 1 }
        SuiteRequestModel().getCityConfig { answers.add(it) }
        awaitMain { answers.size == 2 }

        assertEquals(1, TestServer.paths().count { it == "/data/productCityConfig/ipMatchV2" })
    }

    @Test
    fun keywordConfigLandsInConfig() {
        CommonRequestModel().initKeyWord()
        // initKeyWord takes no callback, so the wait watches the config field instead.
        awaitMain { ConfigManager.keyWordHighEcpm.isNotEmpty() }
        assertTrue(ConfigManager.keyWordHighEcpm.contains("\"1001\""))
    }

    @Test
    fun trackingEscalationPostsTheValue() {
        TrackRequestModel().trackCall("wallpaper", 3)
        // trackCall takes no callback either, so the first recorded request ends the wait.
        awaitMain { TestServer.paths().isNotEmpty() }
        assertEquals(listOf("{\"\":3}"), TestServer.bodies("/data/custom/escalation"))
    }

    @Test
    fun vivoRegIdUploadIsAnsweredAndTimed() {
        var answer: String? = null
        var uploaded: Boolean? = null
        // The first lambda gets the upload result and the second gets the server's answer text.
        PushViewModel().vivoPushByRegId("reg-42", { uploaded = it }, { answer = it })
        awaitMain { answer != null && uploaded != null }
        assertEquals(true, uploaded)
        assertTrue(answer!!.contains("reg-42"))
        assertEquals(listOf("{\"\":\"reg-42\"}"), TestServer.bodies("/data/push/vivo"))
    }

    @Test
    fun aTimerRunsAgainWhenStartedAfterItStoppedOrFinished() {
        val ticks = java.util.concurrent.atomic.AtomicInteger()
        // With loopTime = 2 and initialCallBack = false, a run gives two ticks and then stops, so
        // a second start brings the total from 2 to 4.
        val pulse = TimePulse(0, 10, asyCallback = { ticks.incrementAndGet() }, initialCallBack = false, loopTime = 2)
        pulse.start()
        awaitMain { ticks.get() == 2 && !pulse.isAlive() }
        pulse.start()
        awaitMain { ticks.get() == 4 && !pulse.isAlive() }

        // Without loopTime this timer keeps ticking until stop is called.
        val endless = TimePulse(0, 10, asyCallback = { ticks.incrementAndGet() }, initialCallBack = false)
        endless.start()
        endless.stop()
        // Any tick counted after this snapshot can only come from the restart.
        val stopped = ticks.get()
        endless.start()
        awaitMain { ticks.get() > stopped }
        // Stopping here keeps the endless timer from outliving the test.
        endless.stop()
    }

    @Test
    fun loginDaysCountTheFirstOpenOfEachDay() {
        // The app recorded today's open when it started.
        assertEquals(1, ConfigManager.totalLoginDays)
        // A second open on the same day leaves the count at 1.
        ConfigManager.recordOpenApp()
        assertEquals(1, ConfigManager.totalLoginDays)

        // The last open was yesterday.
        DiDiMMKVUtils.get().putLong("", System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        ConfigManager.recordOpenApp()
        assertEquals(2, ConfigManager.totalLoginDays)
        // Opening again after that, on the same day, does not add a third day.
        ConfigManager.recordOpenApp()
        assertEquals(2, ConfigManager.totalLoginDays)

        // The slot of the last open's date also takes the other strings kept under the empty key, such as the vivo
        // upload's day string; the next start still records the open: today's date, which the empty pattern writes as "".
        KeyValueUtils.setString("", "2026350")
        ConfigManager.recordOpenApp()
        assertEquals("", KeyValueUtils.getString(""))
    }
}
