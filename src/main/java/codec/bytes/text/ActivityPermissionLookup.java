/*
 * Returns null unless PermissionChecker.canSelfStart() is true; otherwise a guide that calls
 * openPermissionSettings(activity) for any permission handed to it, whichever it is.
 */
package codec.bytes.text;

import android.app.Activity;

import com.lorvono.permission.Integrate.Permission;

public class ActivityPermissionLookup {

    // 有自带权限页的 ROM 才有引导，其余 ROM 返回 null
    public static PermissionGuide getPermissionGuide(final Activity activity) {
        if (!PermissionChecker.canSelfStart()) {
            return null;
        }
        return new PermissionGuide() {
            @Override
            public void handlePermission(Permission permission) {
                openPermissionSettings(activity);
            }
        };
    }
}
