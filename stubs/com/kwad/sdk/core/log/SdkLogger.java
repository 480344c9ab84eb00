// Stand-in for the ad SDK's logger of the report code (see Logger2).
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.Logger2;

public class SdkLogger {
    public static void printStackTraceOnly(Throwable t) {
        Logger2.printStackTraceOnly(t);
    }
}
