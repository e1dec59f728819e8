/*
 * Cancels notifications through the system notification manager: either all of this app's
 * notifications at once, or the one with a given id after checking that it is among the active
 * ones.
 */
package com.vivo.push.util;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/**
 * Cancels the notifications the SDK showed.
 */
public final class NotifyAdapterUtil {
    private NotifyAdapterUtil() {
    }

    public static void cancelNotify(Context context) {
        context.getSystemService(NotificationManager.class).cancelAll();
    }

    /** Cancels the notification with this id, if it is showing. */
    public static boolean repealNotifyById(Context context, long id) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == id) {
                // The int id is widened to long for the comparison, so an id outside int range
                // never matches and returns false; a matching id fits safely in the cast.
                manager.cancel((int) id);
                return true;
            }
        }
        return false;
    }
}
