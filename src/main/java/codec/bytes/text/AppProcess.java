/*
 * Keeps process-wide state in static fields. init stores the application context and registers
 * lifecycle callbacks that count started activities, so it must run before anything that reads
 * appContext. Each start or stop changes activityCount and then notifies listeners, who hear only
 * the moves to one or zero started activities. getProcessName finds and caches the running process
 * name, and getLoadingDialog compares it with the manifest process name.
 */
package codec.bytes.text;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppProcess {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static String cachedProcessName;
    public static String manifestProcessName;
    public static int activityCount;
    /**
     * Adding the same listener twice keeps one entry, and notification walks a snapshot, so
     * listeners may be added while it runs.
     */
    public static final CopyOnWriteArraySet<ForegroundListener<Boolean>> foregroundListeners = new CopyOnWriteArraySet<>();

    public static void init(Context application, @Nullable String manifestProcessName) {
        if (application instanceof Application) {
            appContext = application;
        } else {
            appContext = application.getApplicationContext();
        }

        AppProcess.manifestProcessName = manifestProcessName;
        ((Application)appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                AppProcess.increaseActivityCount();
                AppProcess.notifyForegroundListeners();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppProcess.decreaseActivityCount();
                AppProcess.notifyForegroundListeners();
            }
        });
    }

    public static String getProcessName() {
        // Only a non-empty name counts as cached, so an empty result from a failed lookup is tried
        // again on the next call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        } else {
            String processName = "";

            try {
                // API 28 and later have a public static getter; older releases call
                // ActivityThread's static method by reflection, using currentPackageName below API
                // 18.
                if (Build.VERSION.SDK_INT >= 28) {
                    processName = Application.getProcessName();
                } else {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method getProcessNameMethod = activityThreadClass.getDeclaredMethod(
                            Build.VERSION.SDK_INT >= 18 ? "currentProcessName" : "currentPackageName");
                    processName = (String)getProcessNameMethod.invoke((Object)null);
                }
            } catch (Exception e) {
                e.toString();
                processName = "";
            }

            if (processName == null) {
                processName = "";
            }

            cachedProcessName = processName;
            return processName;
        }
    }

    public static boolean getLoadingDialog() {
        String manifestName;
        // A name passed to init wins; otherwise it is read from ApplicationInfo and stored, and a
        // failed read leaves null so the next call retries.
        if (!TextUtils.isEmpty(manifestProcessName)) {
            manifestName = manifestProcessName;
        } else {
            try {
                ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
                manifestProcessName = info.processName;
            } catch (Exception e) {
                manifestProcessName = null;
                e.toString();
            }

            manifestName = manifestProcessName;
            if (manifestName == null) {
                manifestName = "";
            }
        }

        String realProcessName = getProcessName();
        // Returns true when either name is unknown; otherwise true only on a match, so "app"
        // against "app:remote" gives false.
        if (!"".equals(manifestName) && !"".equals(realProcessName)) {
            return manifestName.equals(realProcessName);
        } else {
            return true;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int increaseActivityCount() {
        // The post-increment returns the old count: with 0 started activities it returns 0 and
        // leaves 1.
        return activityCount++;
    }

    public static int decreaseActivityCount() {
        return activityCount--;
    }

    public static void notifyForegroundListeners() {
        boolean appGoBackground;
        // This runs after the count changes, so 1 means the first activity just started (false)
        // and 0 means the last one stopped (true); a count of 2 notifies no one.
        if (activityCount == 1) {
            appGoBackground = false;
        } else {
            if (activityCount != 0) {
                return;
            }

            appGoBackground = true;
        }

        new StringBuilder("app background:").append(appGoBackground);
        Iterator<ForegroundListener<Boolean>> iterator = foregroundListeners.iterator();

        while (iterator.hasNext()) {
            ForegroundListener<Boolean> foregroundListener = iterator.next();
            foregroundListener.accept(appGoBackground);
        }
    }

    public static void addForegroundListener(ForegroundListener<Boolean> foregroundListener) {
        foregroundListeners.add(foregroundListener);
        // The new listener at once receives the current state, which is true when no activity is
        // started.
        foregroundListener.accept(activityCount == 0);
    }
}
