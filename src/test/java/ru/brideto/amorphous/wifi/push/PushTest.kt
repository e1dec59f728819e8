/*
 * Exercises the app's push code: the vivo client and its once-a-day regId upload, Getui's start,
 * alias and notification feedback, the receivers registered for vivo messages and the OPPO push
 * screen. Brand and manufacturer are faked through Build's static fields. PushHelper's initialized
 * flag, the reporter instance and the cached android id are static too, so tearDown resets them.
 * Getui's work arrives as started services, which runGetuiService feeds one by one into
 * MyGetuiPushReceiverIntentService, and uploads are checked through TestServer's recorded paths
 * and bodies.
 */
package ru.brideto.amorphous.wifi.push

import android.content.Intent
import android.os.Build
import android.provider.Settings
import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.HashUtils
import codec.bytes.text.PushHelper
import codec.bytes.text.ThinkingReporter
import codec.bytes.text.VivoPushHelper
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTNotificationMessage
import com.vivo.push.PushClient
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.RomUtils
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
import org.robolectric.util.ReflectionHelpers
import ru.brideto.amorphous.wifi.TestServer
import ru.brideto.amorphous.wifi.awaitMain
import swipe.cackpage.uline.push.OppoPushActivity
import swipe.cackpage.uline.PushMessageReceiverImpl
import swipe.cackpage.uline.push.receiver.VivoPushReceiver
import swipe.cackpage.uline.push.service.MyGetuiPushReceiverIntentService
import we.pressure.light.SdkInitHelper

/** The app's use of push: vivo push and its regId upload, Getui, the vivo receivers and the OPPO push screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val brand = Build.BRAND
    private val manufacturer = Build.MANUFACTURER

    @Before
    fun setUp() {
        TestServer.stub.clear()
        // Cleared before each test so PushHelper.init really starts Getui instead of returning
        // early.
        PushHelper.initialized = false
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)
        PushHelper.initialized = false
        ThinkingReporter.sdkReady = false
        ThinkingReporter.sdkInstance = null
        DeviceIdentifiers.androidId = null
    }

    private fun useRom(name: String) {
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", name)
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", name)
    }

    /** Runs the app's Getui service for each start the push service asked for. */
    private fun runGetuiService() {
        // Each queued start gets a newly created service started with the next start id, 1, 2 and
        // so on; the loop also picks up services started while it runs, and it stops when the
        // queue is empty.
        var startId = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            Robolectric.buildService(MyGetuiPushReceiverIntentService::class.java, intent).create().startCommand(0, ++startId)
        }
    }

    /**
     * The regId is taken only if the listener answers before getRegId returns; otherwise, or on
     * failure, this gives null.
     */
    private fun vivoRegId(): String? {
        var regId: String? = null
        PushClient.getInstance(app).getRegId(object : IPushQueryActionListener {
            override fun onSuccess(id: String) { regId = id }
            override fun onFail(errorCode: Int) {}
        })
        return regId
    }

    @Test
    fun vivoPushOnAVivoRomUploadsTheRegIdOnceADay() {
        useRom(RomUtils.MANUFACTURER_VIVO)
        val answers = mutableListOf<String>()
        VivoPushHelper.initVivoPush(app, onRegIdResult = { answers.add(it) })
        // Waits on the main looper until one of the answers carries the regId.
        awaitMain { answers.any { it.contains("regId") } }

        val regId = vivoRegId()!!
        assertTrue(answers.contains(regId))
        // Exactly one upload, its body holding the regId.
        assertEquals(listOf("{\"\":\"$regId\"}"), TestServer.bodies("/data/push/vivo"))

        // The same day: the regId is not sent again.
        answers.clear()
        VivoPushHelper.initVivoPush(app, onRegIdResult = { answers.add(it) })
        // The second call still answers twice, but neither answer is the regId and no second
        // upload is made.
        assertEquals(2, answers.size)
        assertFalse(answers.contains(regId))
        assertEquals(1, TestServer.bodies("/data/push/vivo").size)
    }

    @Test
    fun getuiInitGetsAClientIdAndBindsTheAlias() {
        ConfigManager.isAgreePrivacy = true
        // The android id is cached, so the cache is cleared before a new id is written to secure
        // settings.
        DeviceIdentifiers.androidId = null
        Settings.Secure.putString(app.contentResolver, "", "device-9")
        PushHelper.init(app)
        runGetuiService()
        // The alias is the hash of the id with 1001 put in front: "1001" + "device-9" is what gets
        // hashed here.
        assertEquals(listOf(HashUtils.hash("1001device-9")), PushManager.getInstance().aliases)

        // Once started, Getui is not started again.
        PushHelper.init(app)
        // A second init starts no service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun getuiNotificationArrivedAndClickedSendFeedbackAndEvent() {
        SdkInitHelper.initSdkAfterConsent()
        // Consent init creates the reporter, whose event list is used to count tracked events.
        val events = ThinkingReporter.sdkInstance.events
        PushHelper.init(app)
        runGetuiService()
        val push = PushManager.getInstance()

        push.sendNotification(GTNotificationMessage("task-1", "msg-1", "Cleaned"), false)
        runGetuiService()
        // An arrival, the false flag, sends one feedback with action 60001.
        assertEquals(listOf(60001), push.feedbacks.map { it.actionId })

        val tracked = events.size
        push.sendNotification(GTNotificationMessage("task-1", "msg-1", "Cleaned"), true)
        runGetuiService()
        // The click adds 60002 for the same task after the arrival's 60001, and tracks exactly one
        // event.
        assertEquals(listOf("task-1" to 60001, "task-1" to 60002), push.feedbacks.map { it.taskId to it.actionId })
        assertEquals(tracked + 1, events.size)
    }

    @Test
    fun bothVivoReceiversAreRegisteredForThePushClientsMessages() {
        // Receivers resolved for the vivo client's action, so both must be declared for it.
        val receivers = shadowOf(app).getReceiversForIntent(Intent(OpenClientPushMessageReceiver.ACTION))
        assertTrue(receivers.any { it is VivoPushReceiver })
        assertTrue(receivers.any { it is PushMessageReceiverImpl })
    }

    @Test
    fun oppoPushScreenReadsItsExtrasAndFinishes() {
        val intent = Intent(app, OppoPushActivity::class.java).putExtra("", "page")
        val activity = Robolectric.buildActivity(OppoPushActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    // Rules and branches the jobs rest on.

    @Test
    fun vivoPushDoesNothingOnAnotherRomOrWhenPushStaysOff() {
        useRom("OPPO")
        val answers = mutableListOf<String>()
        VivoPushHelper.initVivoPush(app, onRegIdResult = { answers.add(it) })
        // On another ROM the helper answers once and never asks the client for a regId.
        assertEquals(listOf(""), answers)
        assertNull(vivoRegId())

        // A vivo ROM, but the client can't start (no app id): push stays off and no regId is asked for.
        useRom(RomUtils.MANUFACTURER_VIVO)
        // Removing the app id from the manifest meta-data keeps the client from starting.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.remove("com.vivo.push.app_id")
        answers.clear()
        VivoPushHelper.initVivoPush(app, onRegIdResult = { answers.add(it) })
        // Two answers now, the second NOT_READY, and no request reached the server.
        assertEquals(listOf("", "" + PushClient.NOT_READY), answers)
        assertNull(vivoRegId())
        assertTrue(TestServer.paths().isEmpty())
    }

    @Test
    fun arrivedGetuiNotificationWithoutContentSendsNoFeedback() {
        PushHelper.init(app)
        runGetuiService()
        // A notification without content is dropped before any feedback is sent.
        PushManager.getInstance().sendNotification(GTNotificationMessage("task-2", "msg-2", ""), false)
        runGetuiService()
        assertTrue(PushManager.getInstance().feedbacks.isEmpty())
    }
}
