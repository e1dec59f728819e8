/*
 * Finds the authority that the manifest gives the PermissionProvider component in this package.
 */
package codec.bytes.text;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lorvono.permission.provider.PermissionProvider;

public class LabelResolver {

    // 清单里给权限提供者登记的 authority
    public static String getAuthority(Context context) {
        try {
            return context.getPackageManager().getProviderInfo(new ComponentName(context, PermissionProvider.class), 0).authority;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the provider is not declared, so callers must handle null.
            return null;
        }
    }
}
