// Stand-in for the Getui push SDK (not on Maven Central): issues a client id and delivers to the app's GTIntentService; records aliases and feedback.
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.igexin.sdk.message.GTNotificationMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private Context context;
    private String clientId;
    private IUserLoggerInterface logger;
    /** Aliases given to bindAlias, in order. */
    public final List<String> aliases = new ArrayList<>();
    /** Feedback given to sendFeedbackMessage, in order. */
    public final List<Feedback> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    /** Issues the client id (from the package name) and hands it to the app's service. */
    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (this.context != app) {
            this.context = app;
            aliases.clear();
            feedbacks.clear();
        }
        byte[] name = app.getPackageName().getBytes(StandardCharsets.UTF_8);
        clientId = UUID.nameUUIDFromBytes(name).toString().replace("-", "");
        deliver(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public boolean bindAlias(Context context, String alias) {
        aliases.add(alias);
        log("bindAlias " + alias);
        return clientId != null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedbacks.add(new Feedback(taskId, messageId, actionId));
        log("feedback " + taskId + " " + messageId + " " + actionId);
        return clientId != null;
    }

    /** What the push service delivers when a notification arrives, or is tapped. */
    public void sendNotification(GTNotificationMessage message, boolean clicked) {
        String extra = clicked ? GTIntentService.EXTRA_CLICKED : GTIntentService.EXTRA_ARRIVED;
        deliver(new Intent().putExtra(extra, message));
    }

    /** Starts each service of the app that extends GTIntentService. */
    private void deliver(Intent intent) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
                Class<?> type = Class.forName(service.name, false, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    log("deliver to " + service.name);
                    context.startService(new Intent(intent).setComponent(new ComponentName(context, type)));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            log(e.toString());
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }

    public static class Feedback {
        public final String taskId;
        public final String messageId;
        public final int actionId;

        Feedback(String taskId, String messageId, int actionId) {
            this.taskId = taskId;
            this.messageId = messageId;
            this.actionId = actionId;
        }
    }
}
