// Stand-in for the ad SDK's IoUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import java.io.Closeable;
import android.util.Log;

import android.os.Looper;

import android.os.Handler;

public class IoUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A short vibration, when the device has a vibrator. */
    public static void vibrate(android.content.Context context, android.os.Vibrator vibrator) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static String throwableToString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs on the main thread after the delay; the token lets it be removed with the token. */
    public static void runOnUiThreadDelay(Runnable runnable, Object token, long delayMillis) {
        postDelayed(runnable, token, delayMillis);
    }

    public static void runDelayed(Runnable runnable, Object token, long delayMillis) {
        postDelayed(runnable, token, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void cancelUiThreadTask(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void cancelRunOnUiThread(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /** True when the text is not an http(s) url. */
    public static boolean isInvalidUrl(String url) {
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Posts on the main thread after the delay; the token lets it be removed with the token. */
    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        MAIN.postAtTime(runnable, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }
}
