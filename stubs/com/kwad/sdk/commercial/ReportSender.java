// Stand-in for the ad SDK's commercial-log sender: writes each record as one JSON line to the SDK log (no upload; the log service is not rebuilt).
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;

public class ReportSender {
    public static final String TAG = "KsCommercialLog";

    public static void send(ReportBuilder builder) {
        if (builder != null) {
            Logger2.i(TAG, builder.toJson().toString());
        }
    }

    public static void report(JsonModel record) {
        if (record != null) {
            Logger2.i(TAG, String.valueOf(record.toJson()));
        }
    }

    public static void report(String event, JsonModel record) {
        if (record != null) {
            Logger2.i(TAG, event + ' ' + record.toJson());
        }
    }

    public static void reportLoad(String event, JsonModel record) {
        report(event, record);
    }
}
