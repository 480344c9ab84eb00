package com.kwad.sdk.commercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.commercial.item.ItemReporter;
import com.kwad.sdk.commercial.report.CommercialReporter;
import com.kwad.sdk.commercial.stage.StageReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommercialLoggersTest {
    private final List<String> records = new ArrayList<>();

    @Before
    public void captureLog() {
        Logger2.setLogger((priority, tag, message) -> {
            if (ReportSender.TAG.equals(tag)) {
                records.add(message);
            }
        });
    }

    @After
    public void releaseLog() {
        Logger2.setLogger(null);
    }

    private static AdTemplate template() {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.llsid = 42L;
        adTemplate.posId = 7L;
        return adTemplate;
    }

    @Test
    public void itemReportBuildsSampledRecordOfTheAd() throws Exception {
        ItemReporter.reportItemOne(template(), 3, "key");
        assertEquals(1, records.size());
        JSONObject record = new JSONObject(records.get(0));
        assertEquals(0.01, record.getDouble("ratio"), 1e-9);
        assertEquals(42L, record.getJSONObject("params").getLong("llsid"));
        JSONObject msg = record.getJSONObject("msg");
        assertEquals(1, msg.getInt("status"));
        assertEquals(3, msg.getInt("type"));
        assertEquals("key", msg.getString("key"));
        assertEquals(7L, msg.getLong("posId"));
    }

    @Test
    public void errorReportsCarryTheErrorAndAHigherRatio() throws Exception {
        StageReporter.reportError(template(), "key", "boom");
        JSONObject record = new JSONObject(records.get(records.size() - 1));
        assertEquals(0.1, record.getDouble("ratio"), 1e-9);
        JSONObject msg = record.getJSONObject("msg");
        assertTrue(msg.getInt("errorCode") != 0);
        assertEquals("boom", msg.getString("errorMsg"));
    }

    // The reporter reads its blocked keywords from the commercial config, which the SDK's start provides (no JSON).
    @Test
    public void aShowReportIsWrittenOnceTheSdkHasStarted() throws Exception {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("app").build());
        CommercialReporter.reportShowEvent(template(), 2, "card");
        assertEquals(1, records.size());
        JSONObject msg = new JSONObject(records.get(0)).getJSONObject("msg");
        assertEquals(1, msg.getInt("source"));
        assertEquals("card", msg.getString("content"));
        assertEquals(42L, msg.getLong("llsid"));
    }
}
