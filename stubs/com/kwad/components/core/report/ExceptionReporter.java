// Stand-in for the ad SDK's exception report of the core components (see ServiceProvider).
package com.kwad.components.core.report;

import com.kwad.sdk.service.ServiceProvider;

public class ExceptionReporter {
    public static void reportSdkCaughtException(Throwable t) {
        ServiceProvider.reportSdkCaughtException(t);
    }
}
