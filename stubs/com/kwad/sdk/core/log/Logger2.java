// Stand-in for the ad SDK's logger: writes to android.util.Log, or to a logger that is set.
package com.kwad.sdk.core.log;

import android.util.Log;

public final class Logger2 {
    /** A target the log lines go to instead of android.util.Log. */
    public interface LogTarget {
        void log(int priority, String tag, String message);
    }

    private static volatile LogTarget logger;

    public static void setLogger(LogTarget target) {
        logger = target;
    }

    private static void log(int priority, String tag, String message) {
        LogTarget target = logger;
        if (target != null) {
            target.log(priority, tag, message);
        } else {
            Log.println(priority, String.valueOf(tag), String.valueOf(message));
        }
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message);
    }

    public static void verbose(String tag, String message) {
        v(tag, message);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        log(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(t));
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            log(Log.ERROR, "KsAdSDK", Log.getStackTraceString(t));
        }
    }

    public static void printStackTraceOnly(Throwable t) {
        printStackTrace(t);
    }
}
