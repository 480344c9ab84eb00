// Stand-in for the ad SDK's logger under its obfuscated name (see Logger2).
package com.kwad.sdk.core.d;

import com.kwad.sdk.core.log.Logger2;

public class c {
    public static void d(String tag, String message) {
        Logger2.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger2.i(tag, message);
    }

    public static void e(String tag, String message) {
        Logger2.e(tag, message);
    }

    public static void printStackTrace(Throwable t) {
        Logger2.printStackTrace(t);
    }

    public static void printStackTraceOnly(Throwable t) {
        Logger2.printStackTraceOnly(t);
    }
}
