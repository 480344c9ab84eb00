// Stand-in for the ad SDK's trace logger: trace lines go to the SDK's log.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

public final class TraceLogger {
    private TraceLogger() {
    }

    public static void trace(String tag, String message) {
        Logger2.d(tag, message);
    }
}
