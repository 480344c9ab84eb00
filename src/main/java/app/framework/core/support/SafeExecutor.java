package app.framework.core.support;

/** Runs work and logs instead of throwing when it fails. */
public final class SafeExecutor {
    private SafeExecutor() {
    }

    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Logger2.getLogger().error("task failed: %s", e);
        }
    }
}
