/*
 * Static permission checks for a cleaner utility, plus a callback interface for reporting request
 * results. The checks are independent: one reads the runtime-permission rationale flag, and two
 * test usage-stats access in different ways, one by querying data and one by reading the app-op
 * mode.
 */
package com.quatatec.cleanking.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

import codec.bytes.text.StringDecoder;

public class PermissionUtils {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Throws so the helper class is never instantiated, even through reflection.
     */
    private PermissionUtils() {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }




    /**
     * 是否被永久拒绝了
     */
    public static boolean hasPermissionDeniedForever(Activity activity, String permissionName) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        // The platform also reports no rationale for a permission that has never been requested,
        // so this returns true in that case too.
        if (!activity.shouldShowRequestPermissionRationale(permissionName)) {
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSecurityPermissionOpen(Context context) {
        long time = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Queries from epoch zero to now; without usage access the list comes back empty, so any
        // entry counts as granted.
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, time);
        if (stats != null && !stats.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isUsageAccessAllowed(Context context) {
        // API 21 is Lollipop; older versions return true because there is no usage-access op to
        // check.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appOpsManager == null)
                    return false;

                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        android.os.Process.myUid(), context.getPackageName());
                // Only MODE_ALLOWED passes; a default, ignored or errored mode gives false.
                return (mode == AppOpsManager.MODE_ALLOWED);

            } catch (Throwable e) {
                return false;
            }
        } else {
            return true;
        }
    }


    public interface RequestPermission {
        /**
         * 成功的回调方法
         */
        void onRequestPermissionSuccess();

        /**
         * 失败的回调方法
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 失败的回调方法,且选择了不在提醒
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);


    }
}
