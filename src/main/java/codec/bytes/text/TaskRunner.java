/*
 * Runs tasks on a shared thread pool sized from the CPU count, printing any exception raised at
 * submission instead of propagating it.
 */
package codec.bytes.text;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {

    public static ExecutorService executor;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // With a SynchronousQueue nothing waits in a queue. For example, 4 processors give 4 core
        // threads and at most 9 in all, and idle extra threads end after 20 seconds. A tenth
        // concurrent task is rejected, and execute catches and prints that rejection.
        executor = new ThreadPoolExecutor(
                processors,
                processors * 2 + 1,
                20,
                TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }

    public static void execute(Runnable task) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
