/*
 * Receiver for vivo push SDK callbacks. A clicked notification has one value read from its params
 * map, and a new registration id only fetches the application context. Neither result is acted on,
 * and pass-through messages are ignored.
 */
package swipe.cackpage.uline.push.receiver;

import android.content.Context;

import codec.bytes.text.StringDecoder;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Map<String, String> params = message.getParams();
        // The null check keeps a notification that has no params map from throwing.
        if (params != null) {
            params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        context.getApplicationContext();
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
    }
}
