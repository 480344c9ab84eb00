// Stand-in for the ad SDK's main-thread helper under its obfuscated name.
package com.kwad.sdk.utils;

public class bw {
    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        IoUtils.runOnUiThreadDelay(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        IoUtils.runOnUiThread(runnable);
    }
}
