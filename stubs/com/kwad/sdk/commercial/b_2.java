// Stand-in for the ad SDK's commercial-log sender under its obfuscated name (see ReportSender).
package com.kwad.sdk.commercial;

public class b_2 {
    public static void d(ReportBuilder builder) {
        ReportSender.send(builder);
    }
}
