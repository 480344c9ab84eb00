// Stand-in for the ad SDK's count of installs recorded while the install cache was on.
package com.kwad.sdk.install.cache.record;

import java.util.concurrent.atomic.AtomicInteger;

public class InstallRecord {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static int getRecordCount() {
        return COUNT.get();
    }

    public static void record() {
        COUNT.incrementAndGet();
    }
}
