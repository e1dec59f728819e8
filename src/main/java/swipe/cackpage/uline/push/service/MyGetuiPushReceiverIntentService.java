/*
 * Getui push callback service. It acknowledges notifications back to the push service through
 * PushHelper: type 1 when a notification arrives with content, and type 2 when one is clicked,
 * which also sends a tracking event. When a client id arrives, the device is bound to an alias
 * hashed from product id and channel. Data messages are passed to handleTransmitMessage, and the
 * command, online-state and service-pid callbacks have empty bodies.
 */
package swipe.cackpage.uline.push.service;

import android.content.Context;
import android.text.TextUtils;

import codec.bytes.text.DeviceInfoCollector;
import codec.bytes.text.PushHelper;
import codec.bytes.text.StringDecoder;
import codec.bytes.text.HashUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGetuiPushReceiverIntentService extends GTIntentService {
    public final void handleTransmitMessage(GTTransmitMessage message) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        // Only notifications with non-empty content are acknowledged; blank ones send no feedback.
        if (!TextUtils.isEmpty(message.getContent())) {
            message.getContent();
            PushHelper.INSTANCE.sendFeedbackType1(context, message.getTaskId(), message.getMessageId());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        // Feedback is sent before the tracking payload is built, so it still goes out if building
        // the JSON throws.
        PushHelper.INSTANCE.sendFeedbackType2(context, message.getTaskId(), message.getMessageId());
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ThinkTrackUtils.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The alias hashes the product id, a decoded constant and the resolved channel, and it
        // does not depend on clientId.
        String alias = HashUtils.hash(BaseParams.INSTANCE.getParams().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoCollector.INSTANCE.resolveChannel(context));
        // bindAlias reports whether the bind request was accepted.
        boolean bound = PushManager.getInstance().bindAlias(context, alias);
        String aliasMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + alias;
        if (bound) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        // Pass-through payloads from Getui are handed to handleTransmitMessage.
        handleTransmitMessage(message);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
