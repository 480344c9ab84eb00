// Stand-in for the ad SDK's main-thread helper.
package com.kwad.sdk.utils;

public class ThreadUtils {
    public static void runOnUiThread(Runnable runnable) {
        IoUtils.runOnUiThread(runnable);
    }
}
