// Stand-in for the vivo push SDK (not on Maven Central): the client API; send() stands for the push service's deliveries.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.command.AppInfoCommand;
import com.vivo.push.command.NotificationCommand;
import com.vivo.push.command.UnvarnishedCommand;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.MessageConverter;
import com.vivo.push.util.VivoPushException;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushClient {
    /** State and error code given while the client is not initialised with privacy agreed, or push is off. */
    public static final int NOT_READY = 1;
    private static PushClient instance;

    private final Context context;
    private String appId;
    private PushConfig config;
    private String regId;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushClient(app);
        }
        return instance;
    }

    /** Needs the app id the manifest gives as meta-data com.vivo.push.app_id. */
    public void initialize(PushConfig config) throws VivoPushException {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VivoPushException(e.toString());
        }
        Object id = metaData == null ? null : metaData.get("com.vivo.push.app_id");
        if (id == null) {
            throw new VivoPushException("no com.vivo.push.app_id meta-data");
        }
        appId = String.valueOf(id);
        this.config = config;
    }

    /** Issues the regId (from the app id and package name) and hands it to the app's receivers. */
    public void turnOnPush(IPushActionListener listener) {
        if (config == null || !config.isAgreePrivacyStatement()) {
            listener.onStateChanged(NOT_READY);
            return;
        }
        String key = appId + '/' + context.getPackageName();
        regId = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        listener.onStateChanged(0);
        send(regId);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (regId == null) {
            listener.onFail(NOT_READY);
        } else {
            listener.onSuccess(regId);
        }
    }

    /** What the push service delivers: a command with a regId, an UnvarnishedMessage or a tapped UPSNotificationMessage. */
    public void send(Serializable message) {
        PushCommand2 command;
        String content;
        if (message instanceof UnvarnishedMessage) {
            UnvarnishedCommand unvarnished = new UnvarnishedCommand();
            unvarnished.message = (UnvarnishedMessage) message;
            unvarnished.setMsgId(unvarnished.message.getMsgId());
            command = unvarnished;
            content = unvarnished.getMessageJson();
        } else if (message instanceof UPSNotificationMessage) {
            UPSNotificationMessage tapped = (UPSNotificationMessage) message;
            InsideNotificationItem item = new InsideNotificationItem();
            item.setSkipType(tapped.getSkipType());
            item.setSkipContent(tapped.getSkipContent());
            item.setParams(tapped.getParams());
            command = new NotificationCommand();
            content = MessageConverter.serialize(item);
        } else {
            command = new AppInfoCommand(PushManager2.RECEIVE_REG_ID);
            content = (String) message;
        }
        command.setPackageName(context.getPackageName());
        deliver(command, content);
    }

    /**
     * Sends a command to the app's receivers. The SDK reads a command's content under hidden keys, which are all ""
     * here (README, Strings), so the one value each command carries goes under "".
     */
    public void deliver(PushCommand2 command, String content) {
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        command.writeServiceExtras(intent);
        context.sendBroadcast(intent.putExtra("", content));
    }
}
