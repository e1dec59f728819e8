/*
 * Maps each Permission value to a live system check where one exists, and otherwise falls back to
 * the flag stored in the permission provider.
 */
package codec.bytes.text;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.provider.PermissionProvider;

public class ListUtils {

    // 权限是否已开启；系统查不到的 ROM 权限读权限提供者里记下的状态
    public static boolean getLoadingDialog(Context context, Permission permission) {
        switch (permission) {
            case SUSPENDEDTOAST:
                // canDrawOverlays and canWrite are API 23 methods.
                return Settings.canDrawOverlays(context);
            case SYSTEMSETTING:
                return Settings.System.canWrite(context);
            case NOTIFICATIONBAR:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case NOTIFICATIONREAD:
            // Both notification-listener cases share one check.
            case NOTICEOFTAKEOVER:
                return SettingsHelper.isNotificationListenerEnabled(context);
            default:
                // Uses the enum constant's name as the key and gives false when nothing is stored.
                return PermissionProvider.queryBoolean(context, permission.name(), false);
        }
    }
}
