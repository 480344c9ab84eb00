// Stand-in for the ad SDK's background executor under its obfuscated name (see ExecutorUtils).
package com.kwad.sdk.utils;

public class h {
    public static void execute(Runnable task) {
        ExecutorUtils.execute(task);
    }
}
