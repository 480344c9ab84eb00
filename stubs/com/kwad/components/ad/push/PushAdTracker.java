// Stand-in for the ad SDK's push ad tracker: counts the push ads shown and dismissed.
package com.kwad.components.ad.push;

import java.util.concurrent.atomic.AtomicInteger;

public final class PushAdTracker {
    private static final PushAdTracker INSTANCE = new PushAdTracker();
    private final AtomicInteger shown = new AtomicInteger();
    private final AtomicInteger dismissed = new AtomicInteger();

    private PushAdTracker() {
    }

    public static PushAdTracker getInstance() {
        return INSTANCE;
    }

    public void onPushAdShow() {
        shown.incrementAndGet();
    }

    public void onPushAdDismiss() {
        dismissed.incrementAndGet();
    }
}
