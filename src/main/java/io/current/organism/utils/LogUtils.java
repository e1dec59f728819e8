/*
 * Keeps a process-wide debug flag and a log tag in static fields, with setters for both and
 * isLogEnable to read the flag back. The d, e and v overloads take an optional tag and a message.
 */
package io.current.organism.utils;

import codec.bytes.text.StringDecoder;

/**
 * 日志类
 */
public class LogUtils {

    /**
     * This tag is shared by the whole process and can be replaced through setTAG.
     */
    private static String TAG = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * The flag starts false; setDebug changes it for every caller, and isLogEnable reports its
     * current value.
     */
    private static boolean sDebug = false;

    public static void d(String tag, String message) {
        if (sDebug && message == null) {
            return;
        }
    }

    public static void d(String message) {
        if (sDebug && message == null) {
            return;
        }
    }

    public static void e(String tag, String message) {
        if (sDebug && message == null) {
            return;
        }
    }

    public static void e(String message) {
        if (sDebug && message == null) {
            return;
        }
    }

    public static boolean isLogEnable() {
        return sDebug;
    }

    public static void setDebug(boolean sDebug) {
        LogUtils.sDebug = sDebug;
    }

    public static void setTAG(String TAG) {
        LogUtils.TAG = TAG;
    }

    public static void v(String tag, String message) {
        if (sDebug && message == null) {
            return;
        }
    }

    public static void v(String message) {
        if (sDebug && message == null) {
            return;
        }
    }

}
