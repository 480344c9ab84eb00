// Stand-in for the ad SDK's commercial-log record params under their obfuscated name (see ReportParams).
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

public class d_2 {
    public static ReportParams be(AdTemplate adTemplate) {
        return ReportParams.fromAdTemplate(adTemplate);
    }

    public static ReportParams ca(int adStyle) {
        return ReportParams.fromAdStyle(adStyle);
    }

    /** The error code as it is reported. */
    public static int cb(int errorCode) {
        return errorCode;
    }
}
