// Stand-in for the ad SDK's the SDK's shared thread pools.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalThreadPools {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ExecutorService TASK_EXECUTOR = Executors.newFixedThreadPool(2);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getIoExecutor() {
        return IO_EXECUTOR;
    }

    public static ExecutorService getTaskExecutor() {
        return TASK_EXECUTOR;
    }

    /** The shared executor under its obfuscated name. */
    public static ExecutorService IH() {
        return EXECUTOR;
    }
}
