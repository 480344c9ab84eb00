package app.data.store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the analytics agent's database and upload work, one task after another, off the main thread. */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute2(Runnable task) {
        executor.execute(task);
    }
}
