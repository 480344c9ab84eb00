/*
 * Shared executor with three thread pools: single-thread, cached and two-thread fixed. submit and
 * postDelayed send work to the cached pool, and submitToQueue picks a pool by constant.
 * postDelayed wraps a runnable in a Task that sleeps on its pool thread for the delay before
 * running.
 */
package app.task;

import com.xfm.og.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.assetconfig.reflect.LogUtil;

public class TaskExecutor {

    private static final int FIXED_POOL_SIZE = 2;
    private ExecutorService fixedPool = null;

    public static TaskExecutor getInstance() {

        // The holder class is initialised on first use, creating the shared instance and its pools
        // at that moment.
        return ExecutorHolder.getExecutor();
    }

    public static final class ExecutorHolder {
        private static final TaskExecutor instance = new TaskExecutor();

        private ExecutorHolder() {}

        public static TaskExecutor getExecutor() {
            return instance;
        }
    }

    private ExecutorService cachedPool = null;
    private ExecutorService singlePool = null;

    public static final int QUEUE_SINGLE = 1;
    public static final int QUEUE_CACHED = 2;
    public static final int QUEUE_FIXED = 3;

    public TaskExecutor() {

        fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public void submit(Task task) {
        submitToQueue(task, QUEUE_CACHED);
    }

    public void post(Runnable runnable) {

        postDelayed(runnable, 0);
    }

    /**
     * After this, the pools reject further tasks with RejectedExecutionException.
     */
    public void shutdown() {

        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    /**
     * Null runnables are ignored. The delay blocks a cached-pool thread, so a delay of 500 holds
     * one thread for about 500 ms; an interrupted sleep runs the runnable early.
     */
    public void postDelayed(Runnable runnable, final long delay) {

        if (runnable != null) {

            Task task = new Task() {

                @Override
                public void performWork() {

                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String msg = StringDecoder.decode(new byte[]{}, 86) + getPriority();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 101), msg);

                    runnable.run();
                }

            };

            // Priority is the current Unix time in seconds, used only in the log message; the
            // pools do not order tasks by it.
            task.setPriority(new Long(System.currentTimeMillis() / 1000).intValue());

            submit(task);
        }
    }

    /**
     * Values other than the three constants fall through the switch, and the task is dropped.
     */
    public void submitToQueue(Task task, int queue) {

        switch (queue) {
            case QUEUE_SINGLE:
                singlePool.execute(task);
                break;
            case QUEUE_CACHED:
                cachedPool.execute(task);
                break;
            case QUEUE_FIXED:
                fixedPool.execute(task);
                break;
        }
    }

}
