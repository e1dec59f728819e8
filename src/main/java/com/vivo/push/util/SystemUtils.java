package com.vivo.push.util;

import android.content.Context;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** A system property, or null when it can't be read. */
    public static String getProperty(Context context, String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            LogUtil.error("SystemUtils", "property " + key, e);
            return null;
        }
    }
}
