package io.current.organism.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI thread, now or later, or on a shared worker thread.
 */
public class ThreadUtils {
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, false);
    }

    /** Runs at once when called on the UI thread, unless {@code post} asks to queue it behind what is waiting. */
    public static void runInUIThread(Runnable runnable, boolean post) {
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void runInUIThreadDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void runInUIThreadDelay(Runnable runnable, int delayMillis) {
        runInUIThreadDelay(runnable, (long) delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        CommonCachedExecutors.runInThread(runnable);
    }
}
