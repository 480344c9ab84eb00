// Stand-in for the ad SDK's network-report model: the request that failed or was measured (its error message is ReportEvent's).
package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.model.ReportEvent;

public class ReportInfo extends ReportEvent {
    public String url;
    public String host;
    public String ip;
    public int httpCode;
    public int retried;
}
