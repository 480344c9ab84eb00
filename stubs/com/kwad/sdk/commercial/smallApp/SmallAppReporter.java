// Stand-in for the ad SDK's small-app jump reports: each is one commercial-log record.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.response.model.AdTemplate;

public class SmallAppReporter {
    private static ReportBuilder record(AdTemplate adTemplate, JumpFrom jumpFrom, String step) {
        return ReportBuilder.create().setCategory("ad_small_app").setParams(ReportParams.fromAdTemplate(adTemplate))
                .putParam("from", String.valueOf(jumpFrom)).putParam("step", step);
    }

    public static void reportJumpStart(AdTemplate adTemplate, JumpFrom jumpFrom, Object jumpInfo) {
        ReportSender.send(record(adTemplate, jumpFrom, "start"));
    }

    public static void reportJumpSuccess(AdTemplate adTemplate, JumpFrom jumpFrom, Object jumpInfo) {
        ReportSender.send(record(adTemplate, jumpFrom, "success"));
    }

    public static void reportJumpFail(AdTemplate adTemplate, JumpFrom jumpFrom, Object jumpInfo, String reason) {
        ReportSender.send(record(adTemplate, jumpFrom, "fail").putParam("reason", reason));
    }

    public static void reportAppInBackground(AdTemplate adTemplate, JumpFrom jumpFrom, String mediaSmallAppId, String originId, String url) {
        ReportSender.send(record(adTemplate, jumpFrom, "background").putParam("mediaSmallAppId", mediaSmallAppId)
                .putParam("originId", originId).putParam("url", url));
    }
}
