/*
 * Reports whether the calling process or this app holds a permission, by comparing
 * checkCallingOrSelfPermission with PERMISSION_GRANTED. When DebugFlags.enabled is set and the
 * permission is missing, it also runs StringDecoder.decode calls, whose results never change the
 * returned value.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker2 {
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPerm = context.checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
        
        if (DebugFlags.enabled) {
            if (!hasPerm) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String combined = StringDecoder.decode(new byte[]{}, new byte[]{}) + permission;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        
        return hasPerm;
    }
}
