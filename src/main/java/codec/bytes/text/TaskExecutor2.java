package codec.bytes.text;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the junk scan's long loops, each on a thread of its own. */
public class TaskExecutor2 {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
