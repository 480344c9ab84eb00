// Stand-in for the ad SDK's network-report builder interface (NetworkReporter implements it).
package com.kwad.sdk.core.network.report;

public interface ReportBuilder {
    ReportBuilder startRequest();

    ReportBuilder startConnect();

    ReportBuilder recordConnectCost();

    ReportBuilder recordResponseCost();

    ReportBuilder recordRequestCost();

    ReportBuilder recordSendCost();

    ReportBuilder recordParseCost();

    ReportBuilder setResponseSize(long responseSize);

    ReportBuilder setHttpCode(int httpCode);

    ReportBuilder setMode(int mode);

    ReportBuilder setResult(int result);

    ReportBuilder setRetryCount(int retryCount);

    ReportBuilder setUrl(String url);

    ReportBuilder setHost(String host);

    ReportBuilder setErrorMsg(String errorMsg);

    ReportBuilder setIp(String ip);

    ReportBuilder setRequestInfo(String requestInfo);

    void report();
}
