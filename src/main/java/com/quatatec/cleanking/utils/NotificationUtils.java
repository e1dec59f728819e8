package com.quatatec.cleanking.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;

public class NotificationUtils {
    public static final String CHANNEL_ID = "notify_clean";

    /** Whether notifications are drawn on a dark background (the night theme is on). */
    public static boolean isBkgCloseToDark() {
        int night = Utils.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** A builder on the cleaner's low-importance channel, which it creates first. */
    public static NotificationCompat.Builder createNotificationBuilder() {
        Context context = Utils.getApp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }
}
