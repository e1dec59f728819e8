/*
 * Checks and requests notification-listener access. isNotificationListenerEnabled looks for this
 * package among the enabled listener packages and treats any error as not enabled.
 * requestNotificationAccess starts a settings activity for a result only when access is missing,
 * and if that throws it retries once with an explicit component Intent. The context is cast to
 * Activity on both request paths.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.lorvono.permission.Integrate.Permission;

import java.util.Set;

public class SettingsHelper {


    /**
     * 判断应用是否已经获得通知使用权
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
            // True only when this app's own package name is in the enabled set.
            if (packageNames.contains(context.getPackageName())) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * 申请通知权限
     * <p>
     * 未获得权限时启动对应的 Intent 并返回 true;出错时改用显式组件再尝试一次,返回 false
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean requestNotificationAccess(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // When access is already granted nothing is started and control falls through to the
            // final false.
            if (!isNotificationListenerEnabled(context)) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((Activity) context).startActivityForResult(intent, Permission.NOTIFICATIONREAD.getRequestCode());
                // True is returned only here, when the first request started without throwing.
                return true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            //回退方案:通过显式组件再次发起请求
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((Activity) context).startActivityForResult(intent, Permission.NOTIFICATIONREAD.getRequestCode());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // Reached both when access already exists and after the fallback attempt, so false does
        // not tell those cases apart.
        return false;
    }
}
