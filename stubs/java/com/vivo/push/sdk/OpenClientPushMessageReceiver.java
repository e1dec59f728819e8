// Stand-in for the vivo push SDK (not on Maven Central): the app's receiver base. What the push service delivers
// (PushClient.deliver) goes through the SDK's dispatch chain and command handlers (PushManager2.onReceive), which call
// back the first receiver the app declares for ACTION.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.PushManager2;
import com.vivo.push.model.NotifyArriveCallbackByUser;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.restructure.PushRuntime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver implements PushMessageCallback {
    /** The action the app's receivers declare in the manifest. */
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    /** What reached these callbacks in the receiver base (regIds, messages, tapped notifications), in order. */
    public static final List<Object> received = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        PushManager2.getInstance().init(context);
        // The SDK calls back the first receiver the app declares for the action, so it runs in that one alone.
        String callback = PushRuntime.getInstance().getPreferences().resolveRegId(context, intent.getAction());
        if (getClass().getName().equals(callback)) {
            PushManager2.getInstance().onReceive(context, intent);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        received.add(regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        received.add(message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        received.add(message);
    }

    @Override
    public NotifyArriveCallbackByUser onNotificationMessageArrived(Context context, UPSNotificationMessage message) {
        return new NotifyArriveCallbackByUser(false);
    }

    @Override
    public boolean isAllowNet(Context context) {
        return true;
    }
}
