// Stand-in for the ad SDK's exception collector: hands a caught exception to the service registry's reporter.
package com.kwad.sdk.service;

public final class ExceptionCollector {
    public static void gatherException(Throwable t) {
        ServiceProvider.reportSdkCaughtException(t);
    }
}
