// Stand-in for the ad SDK's network-report model with the request's timings (milliseconds; -1 when not measured).
package com.kwad.sdk.core.network;

public class ReportData extends ReportInfo {
    public long requestStartTime = -1;
    public long requestCost = -1;
    public long responseCost = -1;
    public long waitCost = -1;
    public long connectCost = -1;
    public long sendCost = -1;
    public long parseCost = -1;
    public long totalCost = -1;
    public long responseSize;
    public int mode;
    public int result;
    public int retryCount;
    public String requestInfo;
    public String directIp;
    public int successAvgLatency;
    public int weightedAvgLatency;
    public int otherAvgLatency;
}
