// Stand-in for the ad SDK's block-report client: a named report of one scene, sent as a commercial-log record.
package com.kwad.sdk.core.report;

import android.content.Context;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;

public class ReportClient {
    protected final Context context;
    protected final String name;
    protected final int sceneType;
    protected final String reportTag;

    public ReportClient(Context context, String name, int sceneType, String reportTag) {
        this.context = context;
        this.name = name;
        this.sceneType = sceneType;
        this.reportTag = reportTag;
    }

    public void report(String message) {
        ReportSender.send(ReportBuilder.create().setCategory(name).setTags(reportTag, String.valueOf(sceneType)).putParam("msg", message));
    }
}
