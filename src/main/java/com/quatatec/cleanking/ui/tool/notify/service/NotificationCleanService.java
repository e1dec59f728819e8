package com.quatatec.cleanking.ui.tool.notify.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.blankj.utilcode.util.ImageUtils;
import com.quatatec.cleanking.ui.tool.notify.bean.NotificationInfo;

import codec.bytes.text.NotifyCleanManager;

/**
 * The notification listener of notification cleaning: it takes each clearable notification of another app off the
 * status bar into NotifyCleanManager's list, and shows the list's own notification; its clean button starts this
 * service, which opens the clean page.
 */
public class NotificationCleanService extends NotificationListenerService {
    public static final int NOTIFICATION_ID = 0x6e63;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (getPackageName().equals(sbn.getPackageName()) || !sbn.isClearable()) {
            return;
        }
        Notification notification = sbn.getNotification();
        NotificationInfo info = new NotificationInfo();
        info.pkg = sbn.getPackageName();
        info.title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        info.text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        info.intent = notification.contentIntent;
        info.time = sbn.getPostTime();
        try {
            info.icon = ImageUtils.drawable2Bitmap(getPackageManager().getApplicationIcon(info.pkg));
        } catch (Exception e) {
            info.icon = null;
        }
        NotifyCleanManager manager = NotifyCleanManager.getInstance();
        manager.addNotification(info);
        cancelNotification(sbn.getKey());
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, manager.buildNotification(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotifyCleanManager.openCleanPage(this, 0);
        return START_NOT_STICKY;
    }
}
