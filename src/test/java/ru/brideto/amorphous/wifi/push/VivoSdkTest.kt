/*
 * Feeds messages into the vivo push client as if the push service sent them, then idles the main
 * looper so the client's handlers run and the message reaches the receivers.
 * OpenClientPushMessageReceiver.received collects what arrives, in order, and setUp clears it
 * because it is static. click() builds a notification-click command around a serialized item. The
 * tests check which messages and clicks are delivered or refused, what activity a click opens, and
 * how the push settings store alias, regId and config.
 */
package ru.brideto.amorphous.wifi.push

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import com.vivo.push.PushClient
import com.vivo.push.command.NotificationCommand
import com.vivo.push.model.InsideNotificationItem
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.restructure.PushRuntime
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.vivo.push.util.MessageConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The vivo push SDK's command handling: what the push service delivers reaches the app's PushMessageReceiverImpl. */
@RunWith(RobolectricTestRunner::class)
class VivoSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val client = PushClient.getInstance(app)
    private val received = OpenClientPushMessageReceiver.received

    @Before
    fun setUp() {
        received.clear()
    }

    /** What the push service delivers reaches the receivers when the main looper runs. */
    private fun send(message: java.io.Serializable) {
        client.send(message)
        // Delivery runs on the main looper, so it is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(skipType: Int, skipContent: String? = null, forPackage: String = app.packageName) {
        // The command names the package it targets; the item carries the click kind, its content
        // and a params map that a click passes on as extras.
        client.deliver(NotificationCommand().apply { packageName = forPackage }, MessageConverter.serialize(InsideNotificationItem().apply {
            this.skipType = skipType
            this.skipContent = skipContent
            params = mapOf("page" to "clean")
        }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRegIdAPassThroughMessageAndAClickReachTheReceiver() {
        send("reg-1")
        send(UnvarnishedMessage("{\"msgId\":7,\"targetType\":2,\"targetContent\":\"hello\"}"))
        send(UPSNotificationMessage().apply {
            skipType = 3
            params = mapOf("page" to "clean")
        })

        // The string is delivered as a regId, then the pass-through message and the click, in send
        // order.
        assertEquals(3, received.size)
        assertEquals("reg-1", received[0])
        val message = received[1] as UnvarnishedMessage
        // The field is read as tragetContent, the name the model uses.
        assertEquals(listOf(7L, 2, "hello"), listOf(message.msgId, message.targetType, message.tragetContent))
        val clicked = received[2] as UPSNotificationMessage
        assertEquals(3 to mapOf("page" to "clean"), clicked.skipType to clicked.params)
    }

    // Rules and error paths the deliveries rest on.

    @Test
    fun aPassThroughMessageIsDeliveredOnlyOncePushIsOn() {
        send(UnvarnishedMessage("{\"msgId\":1,\"targetContent\":\"early\"}"))
        // Before any regId the client drops a pass-through message.
        assertTrue(received.isEmpty())

        send("reg-2")
        send(UnvarnishedMessage("{\"msgId\":2,\"targetContent\":\"late\"}"))
        // Pass-through messages are compared by their content, anything else as delivered.
        assertEquals(listOf("reg-2", "late"), received.map { (it as? UnvarnishedMessage)?.tragetContent ?: it })
    }

    @Test
    fun withThePushServiceInstalledAMessageItDidNotSignIsRefusedButAcknowledged() {
        val service = ComponentName("test.push.service", "test.push.service.PushService")
        // Installs a service answering the push intent filter; with it present, a pass-through
        // message the service did not sign is refused.
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(""))
        send("reg-3")
        send(UnvarnishedMessage("{\"msgId\":3,\"targetContent\":\"unsigned\"}"))
        assertEquals(listOf<Any>("reg-3"), received)

        // The refusal still sends an acknowledgement to the service's package, with command 2013.
        val ack = shadowOf(app).nextStartedService
        assertEquals("test.push.service", ack.`package`)
        assertEquals(2013, ack.getIntExtra("command", -1))
    }

    @Test
    fun theSettingsKeepTheAliasApartFromTheRegId() {
        // The runtime is initialised before its preferences are used, and clearAll removes
        // anything an earlier test stored.
        PushRuntime.getInstance().init(app)
        val settings = PushRuntime.getInstance().preferences
        settings.clearAll()
        settings.setAlias("first")
        assertEquals("first", settings.getAlias())
        settings.setAlias("second")
        // Setting the regId after the alias leaves the alias as it was.
        settings.setRegId("reg-4")
        assertEquals("second", settings.getAlias())

        // Read back, a multi-user config keeps the privacy terms unagreed.
        settings.applyPushConfig(com.vivo.push.PushConfig.Builder().agreePrivacyStatement(false).openMultiUserMode(true).build())
        // A new PushPreferences over the same storage name reads the config back from storage
        // instead of from memory.
        val stored = com.vivo.push.restructure.config.PushPreferences(com.vivo.push.util.PreferenceStorage(app, "push_preferences"))
        assertEquals(false, stored.pushConfig.isAgreePrivacyStatement)
    }

    @Test
    fun aClickOpensItsTargetOnlyInThisAppAndIsDeliveredForThisAppOnly() {
        // Skip type 2 with a URL opens it as the intent's data, with the params as extras, and the
        // click is delivered once.
        click(2, "https://example.com/page")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("https://example.com/page", opened.dataString)
        assertEquals("clean", opened.getStringExtra("page"))
        assertEquals(1, received.size)

        // An intent for another app is not started, but the click still reaches the receiver.
        click(4, "intent:#Intent;package=com.other.app;end")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(2, received.size)

        // A click for another package, or of no known kind, is not.
        click(3, forPackage = "com.other.app")
        click(9)
        assertEquals(2, received.size)
    }
}
