package com.vivo.push.util;

import android.content.Context;

public final class PackageStateUtil {
    private PackageStateUtil() {
    }

    /** The package's enabled setting, as the package manager gives it. */
    public static int getState(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationEnabledSetting(packageName);
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }
}
