package app.router.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a route's work on the thread its route names: 0 the calling one, 1 the main one, 2 a worker. */
public final class ThreadHelper {
    public static final int CALLER = 0;
    public static final int MAIN = 1;
    public static final int WORKER = 2;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static void post(int executor, Runnable runnable) {
        if (executor == MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(runnable);
        } else if (executor == WORKER) {
            WORKERS.execute(runnable);
        } else {
            runnable.run();
        }
    }
}
