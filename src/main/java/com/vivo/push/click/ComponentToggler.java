/*
 * Switches this app's own push service and push receiver between the Android component states
 * default (0), enabled (1) and disabled (2), as a command asks. handle reads two ints from the
 * command: the first picks the service state and the second picks the receiver state. Any other
 * value leaves that component unchanged. Each path looks up the first matching component inside
 * this package through PackageManager and reads its current setting. It writes a new setting only
 * when that differs, passing flag 1 (DONT_KILL_APP) so the running process is not stopped.
 */
package com.vivo.push.click;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

import codec.bytes.text.StringDecoder;
import com.vivo.push.PushCommand2;
import com.vivo.push.PushPayload;
import com.vivo.push.command.TimeRangeCommand;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;

/**
 * Sets the enabled state of the app's push service and push receiver components as the command asks.
 */
public final class ComponentToggler extends PushPayload {

    /**
     * Hands the command to the superclass; handle later receives a command as its argument and
     * casts it.
     */
    public ComponentToggler(PushCommand2 pushCommand2) {
        super(pushCommand2);
    }

    /**
     * Returns true only when this call moved the first resolved service to enabled (1). It returns
     * false when no service answers the intent or the service is already enabled, so a repeated
     * call reports no change.
     */
    public static boolean enableService(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setPackage(context.getPackageName());
        // Flags 576 combine GET_RESOLVED_FILTER (64) and GET_DISABLED_COMPONENTS (512), so a
        // service disabled earlier is still found and can be re-enabled.
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 576);
        if (queryIntentServices == null || queryIntentServices.size() <= 0) {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Only the first match is used; any further services answering the same intent are left
        // alone.
        ComponentName componentName = new ComponentName(context, queryIntentServices.get(0).serviceInfo.name);
        if (packageManager.getComponentEnabledSetting(componentName) == 1) {
            LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        packageManager.setComponentEnabledSetting(componentName, 1, 1);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Mirrors enableService with state 2 (disabled): it returns true only when this call changed
     * the setting, and false when nothing matched or the service was already disabled.
     */
    public static boolean disableService(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 576);
        if (queryIntentServices == null || queryIntentServices.size() <= 0) {
            LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, queryIntentServices.get(0).serviceInfo.name);
        if (packageManager.getComponentEnabledSetting(componentName) == 2) {
            LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        packageManager.setComponentEnabledSetting(componentName, 2, 1);
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Looks up this package's receivers for one intent action, then for a second action if the
     * first gives null or an empty list or throws. Exceptions are swallowed, so the result can
     * still be null or empty, and every caller checks both.
     */
    private static List<ResolveInfo> queryReceivers(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> arrayList = null;
        try {
            arrayList = context.getPackageManager().queryBroadcastReceivers(intent, 576);
        } catch (Exception e) {
        }
        if (arrayList == null || arrayList.size() <= 0) {
            Intent intent2 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent2.setPackage(context.getPackageName());
            try {
                arrayList = context.getPackageManager().queryBroadcastReceivers(intent2, 576);
            } catch (Exception e2) {
            }
        }
        return arrayList;
    }

    @Override
    public final void handle(PushCommand2 pushCommand2) {
        // When this app is itself the system push package, nothing is toggled.
        String pushPackageName = PackageUtils.getSystemPushPackage(this.context);
        if (this.context.getPackageName().equals(pushPackageName)) {
            return;
        }
        // The command must be a TimeRangeCommand or the cast throws ClassCastException. For
        // example, startTime 2 with endTime 1 disables the service and then enables the receiver.
        int startTime = ((TimeRangeCommand) pushCommand2).getStartTime();
        int endTime = ((TimeRangeCommand) pushCommand2).getEndTime();
        LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime);
        List<ResolveInfo> queryIntentServices;
        PackageManager packageManager;
        ComponentName componentName;
        Context context;
        String str;
        // The service part never returns early, so the receiver part below always runs, even when
        // no service was found.
        if (startTime == 2) {
            disableService(this.context);
        } else if (startTime == 1) {
            enableService(this.context);
        } else if (startTime == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setPackage(this.context.getPackageName());
            queryIntentServices = this.context.getPackageManager().queryIntentServices(intent, 576);
            if (queryIntentServices == null || queryIntentServices.size() <= 0) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                packageManager = this.context.getPackageManager();
                componentName = new ComponentName(this.context, queryIntentServices.get(0).serviceInfo.name);
                // A service already at its default setting is only logged, not rewritten.
                if (packageManager.getComponentEnabledSetting(componentName) != 0) {
                    packageManager.setComponentEnabledSetting(componentName, 0, 1);
                    LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Each receiver branch returns as soon as a lookup fails or a write is done; that is
        // harmless here because nothing follows the branches.
        if (endTime == 2) {
            context = this.context;
            queryIntentServices = queryReceivers(context);
            if (queryIntentServices == null || queryIntentServices.size() <= 0) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Receivers resolve through activityInfo rather than serviceInfo, and only the first
            // match is toggled.
            str = queryIntentServices.get(0).activityInfo.name;
            // An empty receiver class name cannot form a ComponentName, so the branch stops here.
            if (TextUtils.isEmpty(str)) {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            packageManager = context.getPackageManager();
            componentName = new ComponentName(context, str);
            // Disable the receiver only when it is not already disabled, and leave the method
            // right after the write.
            if (packageManager.getComponentEnabledSetting(componentName) != 2) {
                packageManager.setComponentEnabledSetting(componentName, 2, 1);
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (endTime == 1) {
            context = this.context;
            queryIntentServices = queryReceivers(context);
            if (queryIntentServices == null || queryIntentServices.size() <= 0) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            str = queryIntentServices.get(0).activityInfo.name;
            if (TextUtils.isEmpty(str)) {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            packageManager = context.getPackageManager();
            componentName = new ComponentName(context, str);
            // A receiver that is already enabled is only logged.
            if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                packageManager.setComponentEnabledSetting(componentName, 1, 1);
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (endTime == 0) {
            context = this.context;
            queryIntentServices = queryReceivers(context);
            if (queryIntentServices == null || queryIntentServices.size() <= 0) {
                LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            str = queryIntentServices.get(0).activityInfo.name;
            if (TextUtils.isEmpty(str)) {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            packageManager = context.getPackageManager();
            componentName = new ComponentName(context, str);
            // Only a receiver whose setting differs from the default is rewritten; otherwise the
            // state is just logged.
            if (packageManager.getComponentEnabledSetting(componentName) != 0) {
                packageManager.setComponentEnabledSetting(componentName, 0, 1);
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
