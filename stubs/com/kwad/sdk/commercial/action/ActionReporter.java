// Stand-in for the ad SDK's install action reports: each is one commercial-log record.
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.response.model.AdTemplate;

public class ActionReporter {
    public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_install").setParams(ReportParams.fromAdTemplate(adTemplate))
                .putParam("errorCode", errorCode).putParam("errorMsg", errorMsg));
    }

    public static void reportInstallFromUser(AdTemplate adTemplate) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_install").setParams(ReportParams.fromAdTemplate(adTemplate))
                .putParam("fromUser", true));
    }
}
