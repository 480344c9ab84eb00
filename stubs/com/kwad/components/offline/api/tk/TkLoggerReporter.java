// Stand-in for the ad SDK's reporter of the TK component's native-library load and download: one commercial-log record each.
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;

import org.json.JSONObject;

public class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String key, JSONObject msg) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_tk_so_load").setTags(key, "").putParam("msg", msg));
    }

    public void reportTKSODownload(String key, JSONObject msg) {
        ReportSender.send(ReportBuilder.create().setCategory("ad_tk_so_download").setTags(key, "").putParam("msg", msg));
    }
}
