// Stand-in for the ad SDK's other logger name: the same lines as Logger2.
package com.kwad.sdk.core.log;

public final class Logger {
    public static void d(String tag, String message) {
        Logger2.d(tag, message);
    }

    public static void w(String tag, String message) {
        Logger2.w(tag, message);
    }

    public static void e(String tag, String message) {
        Logger2.e(tag, message);
    }

    public static void printStackTraceOnly(Throwable t) {
        Logger2.printStackTrace(t);
    }
}
