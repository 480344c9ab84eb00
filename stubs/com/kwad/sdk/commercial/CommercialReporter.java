// Stand-in for the ad SDK's commercial-log entry point of the binding reports: hands the record to ReportSender.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public static void report(ReportBuilder builder) {
        ReportSender.send(builder);
    }
}
