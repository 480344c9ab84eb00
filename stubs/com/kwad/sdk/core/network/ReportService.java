// Stand-in for the ad SDK's network-report service (implemented by the host that runs the SDK).
package com.kwad.sdk.core.network;

public interface ReportService {
    void report(ReportInfo info);
}
