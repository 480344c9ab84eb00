// Stand-in for the ad SDK's app-monitor helpers.
package com.kwad.sdk.utils;

public class MonitorUtils {
    private static final long START = System.currentTimeMillis();

    /** When the monitor started recording. */
    public static long getRecordTime() {
        return START;
    }

    public static String stackElementToString(StackTraceElement element) {
        return element == null ? "" : element.getClassName() + "." + element.getMethodName();
    }
}
