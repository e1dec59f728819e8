/*
 * Tasks pass through one shared ThreadPoolExecutor whose single worker thread takes them from an
 * unbounded queue in submission order. The instance is created lazily on first request. Failures
 * while creating the instance or handing off a task are printed and swallowed, not rethrown.
 */
package codec.bytes.text;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Singleton running tasks one after another on a single worker thread.
public class TaskExecutor {

    public static TaskExecutor instance;
    public final ExecutorService executor;

    public TaskExecutor() {
        new LinkedBlockingQueue<Runnable>();
        executor = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Every worker thread gets this fixed name, which makes it easy to spot in thread
                // dumps.
                return new Thread(r, "TD.TaskExecuteThread");
            }
        });
    }


    /**
     * Synchronized so concurrent first calls create only one executor; if construction throws,
     * this returns null.
     */
    public static synchronized TaskExecutor getInstance() {
        try {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Returns at once; the command runs later on the worker thread.
     */
    public void execute(Runnable command) {
        try {
            // A rejected task, for example after shutdown, is printed and dropped.
            executor.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
