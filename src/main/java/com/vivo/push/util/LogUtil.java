/*
 * Thin wrappers over android.util.Log. The tag-taking methods all log under one fixed tag, with
 * the caller's tag put in front of the message. The context-taking methods log under the app's
 * package name. The many aliases just forward to d, e, error or info, and the debug flag is only
 * stored and read here: no log call checks it.
 */
package com.vivo.push.util;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log; what is addressed to the app goes under the app's package name.
 */
public final class LogUtil {
    private static final String TAG = "VivoPush";
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    private static volatile boolean debugMode;

    private LogUtil() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void d(String tag, String msg) {
        // For example, tag "Init" and message "ok" are logged as "Init ok".
        Log.d(TAG, tag + " " + msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + " " + msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG, tag + " " + msg);
    }

    public static void log(String msg) {
        d("", msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * The message is empty, so only the tag and the stack trace show.
     */
    public static void log(String tag, Throwable t) {
        error(tag, "", t);
    }

    public static void log(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void info(Context context, String msg) {
        // The package name is used as the tag, so these lines do not carry the fixed SDK tag.
        Log.i(context.getPackageName(), msg);
    }

    public static void infoToApp(Context context, String msg) {
        info(context, msg);
    }

    public static void logInfo(Context context, String msg) {
        info(context, msg);
    }

    public static void report(Context context, String msg) {
        info(context, msg);
    }

    public static void error(Context context, String msg) {
        Log.e(context.getPackageName(), msg);
    }

    public static void errorToApp(Context context, String msg) {
        error(context, msg);
    }

    public static void logError(Context context, String msg) {
        error(context, msg);
    }

    public static void logWithContext(Context context, String msg) {
        error(context, msg);
    }
}
