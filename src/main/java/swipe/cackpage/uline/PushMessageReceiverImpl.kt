/*
 * Handles vivo push client callbacks for pass-through messages, notification clicks and new
 * registration ids. Each override only calls the base receiver, so all handling is what
 * OpenClientPushMessageReceiver does itself.
 */
package swipe.cackpage.uline

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class PushMessageReceiverImpl: OpenClientPushMessageReceiver() {

    override fun onTransmissionMessage(context: Context, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }

    /**
     * 点击推送跳转页面触发
     */
    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        super.onNotificationMessageClicked(context, msg)
    }

    override fun onReceiveRegId(context: Context, regId: String) {
        super.onReceiveRegId(context, regId)
    }

}
