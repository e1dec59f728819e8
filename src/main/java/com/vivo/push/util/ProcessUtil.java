/*
 * Gives the calling process's name from Application.getProcessName, which exists from API level
 * 28.
 */
package com.vivo.push.util;

import android.app.Application;
import android.content.Context;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getCurrentProcessName(Context context) {
        return Application.getProcessName();
    }
}
