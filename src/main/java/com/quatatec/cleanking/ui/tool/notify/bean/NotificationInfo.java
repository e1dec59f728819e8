package com.quatatec.cleanking.ui.tool.notify.bean;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/** A notification the cleaner took from the status bar: its app, title, text, icon, tap intent and time. */
public class NotificationInfo {
    public String pkg;
    public CharSequence title;
    public CharSequence text;
    public Bitmap icon;
    public PendingIntent intent;
    public long time;
}
