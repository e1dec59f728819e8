/*
 * Static helpers that ask the system whether the calling app is in front or behind, each with a
 * fresh query and no shared state. getTopActivity and isForeground read the top activity of the
 * first running task. isAppOnForeground matches a process named like the package with foreground
 * importance. isInBackground checks foreground processes' package lists on API 21 and above, and
 * the top task below that. isRunningForeground instead asks UsageStatsManager which package was
 * used most recently in the last two seconds. Every service is looked up by a decoded name.
 */
package com.quatatec.cleanking.utils;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import codec.bytes.text.StringDecoder;

/**
 * 获取App的生命周期
 */

public class AppLifecycleUtil {
    /**
     * 功能描述：获取栈顶Activity名称
     *
     * @param context 应用上下文
     * @return 栈顶activity类名
     */
    public static String getTopActivity(Context context) {
        // A null context yields an empty string rather than an exception.
        if (context == null)
            return "";
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos.isEmpty())
            return "";
        // Returns the ComponentName's string form, which carries the package as well as the class;
        // isForeground compares the class name alone.
        return (runningTaskInfos.get(0).topActivity).toString();
    }


    /**
     * 功能描述：判断应用是否在前台
     *
     * @param context 应用上下文
     * @return true表示在前台
     */
    public static boolean isAppOnForeground(Context context)
    {   // 默认应用不在前面
        // Stays false when the context is null, when there is no process list, or when no process
        // matches.
        boolean isAppOnForeground = false;

        if(context == null)
            return isAppOnForeground;

        // 获取Activity管理器
        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        // 获取包名
        String packageName = context.getPackageName();
        // 获取正在运行的进程
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if(appProcesses == null)
            return isAppOnForeground;

        // 循环比较进程名称与包名
        for(ActivityManager.RunningAppProcessInfo appProcess: appProcesses)
        {
             //应用程序位于前台时，该进程等级为100.
            LogUtils.i(StringDecoder.decode(new byte[]{},new byte[]{})+appProcess.processName);
            // The process name must equal the package name exactly, so a process such as "pkg:sub"
            // is never counted. Its importance must also be the foreground level.
            if(appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {   // 判断应用处于前端
                isAppOnForeground = true;
                // The first matching process settles the answer, so the rest of the list is
                // skipped.
                break;
            }
        }
        return isAppOnForeground;
    }

    /**
     * 判断栈顶activity
     * @return true 表示在栈顶
     */
    public static boolean isForeground(Context context, String className) {
        // Returns false before any service lookup when the context is null or the class name is
        // empty.
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Up to five tasks are requested, but only the first one is compared below.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager
                .getRunningTasks(5);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0){
            // Only the simple class name is compared, so a class of that name in any package at
            // the top of the first task gives true.
            if (className.equals(runningTaskInfos.get(0).topActivity
                    .getClassName()))
                return true;
            else
                return false;
        }

        return false;
    }



    /**
     * 判断应用是否在后台运行
     */
    public static boolean isInBackground(Context context)
    {
        // Unlike the other helpers, this one has no null check, so the context must be non-null.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // SDK_INT above 20 means API 21 and later, which use process importance. Earlier versions
        // fall back to the top of the most recent task.
        if (Build.VERSION.SDK_INT > 20)
        {
            List<ActivityManager.RunningAppProcessInfo> runningProcess = am
                    .getRunningAppProcesses();
            if (runningProcess == null)
            {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : runningProcess)
            {
                // Only foreground processes are examined; if any of them lists this package in
                // pkgList, the app counts as not in the background.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    for (String activeProcess : process.pkgList)
                    {
                        if (activeProcess.equals(context.getPackageName()))
                        {
                            // If your app is the process in foreground, then it's not in running in background
                            return false;
                        }
                    }
                }
            }
        }
        else
        {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ComponentName componentInfo = taskList.get(0).topActivity;
            // On older versions the app is in front only if the top activity of the most recent
            // task belongs to this package.
            if (componentInfo.getPackageName().equals(context.getPackageName()))
            {
                return false;
            }
        }
        // Reached when no foreground process lists this package, or when another package owns the
        // top task.
        return true;
    }

    /**
     * 判断应用是否在前台运行
     */
    public static boolean isRunningForeground(Context context)
    {
        // Below API 21 this method always returns false.
        if (Build.VERSION.SDK_INT >= 21) {
            long ts = System.currentTimeMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Queries usage stats for the window from two seconds ago up to now; a null or empty
            // result means false.
            List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, ts - 2000, ts);
            if (usageStats == null || usageStats.isEmpty()) {
                return false;
            }
            UsageStats recentStats = null;
            for (UsageStats usageStat : usageStats) {
                // Keeps the entry with the greatest last-used time; for times 100 and 150 it keeps
                // 150. The strict comparison keeps the earlier entry on ties.
                if (recentStats == null || recentStats.getLastTimeUsed() < usageStat.getLastTimeUsed()) recentStats = usageStat;
            }
            // recentStats is non-null here because the list was checked to be non-empty.
            if (context.getPackageName().equals(recentStats.getPackageName())) return true;
        }
        return false;
    }

}
