package com.vivo.push;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the SDK's callbacks to the app on the main thread.
 */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
