package com.quatatec.cleanking.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;

public class CleanUtil {

    /** Stops an app's process: the system ends the package's background processes, and the process itself. */
    public static void killAppProcesses(String packageName, int pid) {
        ActivityManager manager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(packageName);
        Process.killProcess(pid);
    }

    public static String formatShortFileSize(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }
}
