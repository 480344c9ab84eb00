// Stand-in for the ad SDK's ad-log sender; the ad-log server is not rebuilt, so queued logs stay queued.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;

public final class AdLogFlusher {
    public static void flush() {
        Logger2.d("AdLogFlusher", "no ad-log server in this build; logs stay queued");
    }
}
