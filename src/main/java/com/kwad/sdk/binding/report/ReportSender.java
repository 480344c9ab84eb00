/*
 * Sends an item-list holder to the commercial reporter as a single report. The report is built
 * with a fixed category, a ratio of 1.0, one tag pair and a fixed type, and the holder itself goes
 * in as the payload.
 */
package com.kwad.sdk.binding.report;

import com.kwad.sdk.m.report.model.ItemListHolder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwai.adclient.kscommerciallogger.model.a;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public class ReportSender {
    public static final String TAG = oooO000.oooO000(new byte[]{}, 72) + ReportSender.class.getSimpleName();

    public static void send(ItemListHolder model) {
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(GfKj.oooO000(new byte[]{}, 99))
                .setRatio(1.0)
                .putTag(oooO000.oooO000(new byte[]{}, 57), GfKj.oooO000(new byte[]{}, 15))
                .setPayload(model)
                .setType(a.bbG)
        );
    }
}
