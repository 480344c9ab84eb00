/*
 * Runs the task at once when the caller is on the Android main looper's thread; otherwise it hands
 * the task to MainThread2.post3.
 */
package app.assetconfig.reflect;

/**
 * @description 在主线程中运行
 */
public class MainThreadRunner {

    /**
     * 在主线程中运行
     */
    public static void runOnMainThread(Runnable runnable) {
        boolean isMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        if (isMainThread) {
            runnable.run();
        } else {
            MainThread2.post3(runnable);
        }
    }
}
