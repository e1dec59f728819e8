/*
 * Static helpers that query the PackageManager and ActivityManager about installed packages and
 * the running process, and that start activities and post a short-lived notification. Apart from
 * the one public static string, the class keeps no state; most methods take a Context on every
 * call. Most of them catch failures and return a fallback value (null, -1, 0, an empty string or
 * false) instead of throwing. The process-name lookup tries three sources in turn and can end in a
 * reflective call. installApk goes through startActivitySafely, so a failed launch is only logged.
 */
package nu.vellania.catalyst.base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.R;

public class AppUtils {
    /**
     * Computed once, when the class is initialized.
     */
    public static String mSecret = StringDecoder.tag(
            new byte[] {}, new byte[] {}
    );
    /**
     * Builds an intent from a decoded action and category, asks the PackageManager for each
     * matching activity, and returns the owning package of each match. A package with several
     * matching activities appears once per activity, so the list can hold duplicates. Nothing here
     * is caught, so a null context throws.
     */
    public static List<String> getAllInstallPackage(Context context) {
        Intent intent = new Intent(StringDecoder.tag(new byte[] {}, new byte[] {}));
        intent.addCategory(StringDecoder.tag(new byte[] {}, new byte[] {}));
        List<ResolveInfo> activities;
        // On API 23 and up MATCH_ALL asks for results without the default filtering; older
        // releases have no such flag, so 0 is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        } else {
            activities = context.getPackageManager().queryIntentActivities(intent, 0);
        }
        List<String> packageName = new ArrayList<>();
        for (ResolveInfo resolveInfo : activities) {
            packageName.add(resolveInfo.activityInfo.applicationInfo.packageName);

        }
        return packageName;
    }

    /**
     * Returns null for a null context, a null or empty name, or any failed lookup such as a
     * package that is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return null;
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first-install time in epoch milliseconds, or -1 when the context or name is
     * missing or the lookup throws.
     */
    public static long getAppInstallTime(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return -1L;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.firstInstallTime;
            } else {
                return -1L;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Unlike getAppIcon there is no upfront check, but a null context or unknown package throws
     * inside the try and so also yields null.
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The result stays 0 when the lookup fails, so a failure cannot be told apart from a real
     * version code of 0.
     */
    public static int getAppVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "" when the lookup fails, but can return null when the package declares no
     * versionName, since the field is copied as it is.
     */
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the first non-empty name from the sources below, tried in order; returns null only
     * when every source fails.
     */
    public static String getCurProcessName(Context context) {
        // first way: use Application api
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) return processName;
        }
        // second way: read the process name from a file built from the pid
        try {
            // The path is built as decoded prefix + own pid + decoded suffix, and the trimmed
            // first line of that file is taken as the name.
            String pathPrefix = StringDecoder.tag(
                    new byte[] {}, new byte[] {}
            );
            int currentPid = android.os.Process.myPid();
            String suffix = StringDecoder.tag(
                    new byte[] {}, new byte[] {}
            );
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + currentPid + suffix)));
            String processName = reader.readLine();
            // An empty file makes readLine return null, so trim throws, and the catch moves on to
            // the third way.
            processName = processName.trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // third way: use ActivityManager api
        {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.tag(
                    new byte[] {}, new byte[] {}
            ));
            // A null list falls back to reflection. A non-null list with no entry for this pid
            // skips reflection and reaches the final return null.
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
                    if (info.pid == pid) return info.processName;
                }
            } else {
                return getCurrentProcessNameByActivityThread();
            }
        }
        return null;
    }

    /**
     * Loads a class by a decoded name without initializing it (the false argument), looks up a
     * declared no-argument method by a decoded name and invokes it statically with a null
     * receiver. Any Throwable, such as a missing class or method, leaves the result null, and so
     * does a non-String return value.
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            Method declaredMethod = Class.forName(
                            StringDecoder.tag(
                                    new byte[] {}, new byte[] {}
                            ),
                            false, Application.class.getClassLoader()
                    ).getDeclaredMethod(StringDecoder.tag(
                            new byte[] {}, new byte[] {}
                    ));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

    /**
     * Returns the class name, not the package name, of the first activity in this app's own
     * package that matches the decoded action and category. Returns null when the app's own
     * PackageInfo cannot be read or nothing matches.
     */
    public static String getLauncherPackageName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) return null;
        Intent resolveIntent = new Intent(StringDecoder.tag(
                new byte[] {}, new byte[] {}
        ), null);
        resolveIntent.addCategory(StringDecoder.tag(
                new byte[] {}, new byte[] {}
        ));
        // Restricts resolution to this app's package, so other apps' activities are never
        // returned.
        resolveIntent.setPackage(packageInfo.packageName);
        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        if (resolveinfoList.isEmpty()) return null;
        // Only the first entry is used; the order is whatever the PackageManager returns.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            return className;
        }
        return null;
    }

    /**
     * Asks for up to 10 running tasks and returns the top activity class of the first task whose
     * top or base activity belongs to this app. If no task matches, downIndex stays 0 and the
     * first task is used. Example: tasks [other, mine] gives index 1; tasks [other, other] gives
     * index 0. Returns null for a null or empty list.
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.tag(
                new byte[] {}, new byte[] {}
        ));
        List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(10);
        String mHomePkgName = context.getPackageName();
        ActivityManager.RunningTaskInfo runningTaskInfo;
        if (recentTasks != null && !recentTasks.isEmpty()) {
            int downIndex = 0;
            int count = recentTasks.size();
            for (int i = 0; i < count; i++) {
                runningTaskInfo = recentTasks.get(i);
                // Nothing here catches exceptions, so a task whose topActivity or baseActivity is
                // null makes this method throw.
                if (runningTaskInfo.topActivity.getPackageName().equals(mHomePkgName) ||
                        runningTaskInfo.baseActivity.getPackageName().equals(mHomePkgName)) {
                    downIndex = i;
                    break;
                }
            }
            runningTaskInfo = recentTasks.get(downIndex);
            return runningTaskInfo.topActivity.getClassName();
        } else {
            return null;
        }
    }

    /**
     * Starts an intent with a decoded action, a data URI made of a decoded prefix followed by
     * path, and a decoded MIME type. A failed start is only logged and nothing is returned.
     */
    public static void installApk(String path, Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.tag(
                new byte[] {}, new byte[] {}
        ));
        intent.setDataAndType(
                Uri.parse(StringDecoder.tag(
                        new byte[] {}, new byte[] {}
                ) + path),
                StringDecoder.tag(
                        new byte[] {}, new byte[] {}
                )
        );
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a context that is not an Activity
        // throws, so a non-Activity context needs this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * Returns true only when the process named like the package has IMPORTANCE_FOREGROUND. A
     * missing service, a null list, no matching process or any exception all give false.
     */
    public static boolean isAppForeground(Context context) {
        try {
            // Uses the application context, so the lookup does not depend on the caller's
            // Activity.
            ActivityManager am = (ActivityManager)
                    context.getApplicationContext().getSystemService(StringDecoder.tag(
                            new byte[] {}, new byte[] {}
                    ));
            if (am == null) return false;
            // getRunningAppProcesses can return null, which is treated as not in the foreground.
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            if (l == null) return false;
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : l) {
                // only the first process with the package's name is checked
                if (info.processName.equals(packageName)) {
                    return info.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when getPackageInfo succeeds; an unknown package throws inside the try, is logged,
     * and gives false.
     */
    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static boolean launchApp(Context context, String appPackageName) {
        try {
            // getLaunchIntentForPackage returns null for a package without a launchable activity,
            // and startActivity then fails inside the try, so the result is false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(appPackageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts a high-priority, auto-cancelling notification under the tag app_name and id 65670,
     * then a background thread cancels that same tag and id after about 2 seconds. notify and
     * cancel must use the same tag and id. Any exception while building or posting is swallowed.
     */
    public static void showAppNotify(@DrawableRes int icon, Context context, String title, String msg) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.tag(
                    new byte[] {}, new byte[] {}
            ));
            final Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            notificationManager.notify(context.getString(R.string.app_name), 65670, notification);
            // Each call starts its own thread. If a second call comes within 2 s, the first thread
            // removes the newer notification early. Example: posts at 0 s and 1.5 s are both
            // removed at 2 s, so the second is shown for only 0.5 s.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Any exception from startActivity, such as no activity resolving the intent, is logged and
     * reported as false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads this app's label from its own ApplicationInfo. Any Throwable, including the one from a
     * null context, gives null.
     */
    public static String getAppName(Context context) {
        try{
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            CharSequence ApplicationLabel = packageManager.getApplicationLabel(applicationInfo);
            String appName = String.valueOf(ApplicationLabel);
            return appName;
        } catch(Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the two-argument version, but takes the package name from the utilcode library's
     * AppUtils, not from a parameter. A null context is checked only after that call.
     */
    public static long getAppInstallTime(Context context) {
        String packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        if (context == null || TextUtils.isEmpty(packageName)) return -1L;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.firstInstallTime;
            } else {
                return -1L;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
