/*
 * Static wrappers that pass one message to android.util.Log at error or info level.
 */
package com.quatatec.cleanking.utils;

import android.util.Log;

/** The cleaner's log, under one tag. */
public class LogUtils {
    private static final String TAG = "cleanking";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
