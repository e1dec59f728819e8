// Stand-in for the vivo push SDK (not on Maven Central): the app's receiver base; PushClient.send broadcasts to it.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import java.io.Serializable;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /** The action the app's receivers declare in the manifest. */
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_MESSAGE = "com.vivo.push.message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof String) {
            onReceiveRegId(context, (String) message);
        } else if (message instanceof UnvarnishedMessage) {
            onTransmissionMessage(context, (UnvarnishedMessage) message);
        } else if (message instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) message);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
