// Stand-in for the ad SDK's download-progress helper: percent done, 0 to 100.
package com.kwad.sdk.utils;

public class ProgressUtils {
    public static int calculateProgress(long soFarBytes, long totalBytes, boolean longRunning, int retryCount) {
        if (totalBytes <= 0 || soFarBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100, soFarBytes * 100 / totalBytes);
    }
}
