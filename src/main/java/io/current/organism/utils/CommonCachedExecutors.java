/*
 * One process-wide cached thread pool; each runnable runs on an idle thread or a newly made one.
 */
package io.current.organism.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonCachedExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runInThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
