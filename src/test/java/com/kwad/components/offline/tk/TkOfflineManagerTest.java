package com.kwad.components.offline.tk;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TkOfflineManagerTest {
    @After
    public void releaseLog() {
        Logger2.setLogger(null);
    }

    @Test
    public void reportsTheFailureWhenThePluginCannotBeLoaded() throws Exception {
        final List<JSONObject> records = new ArrayList<>();
        Logger2.setLogger((priority, tag, message) -> {
            if (ReportSender.TAG.equals(tag)) {
                try {
                    records.add(new JSONObject(message));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        TkOfflineManager.initOfflineCompo(ApplicationProvider.getApplicationContext());

        boolean loadFailure = false;
        for (JSONObject record : records) {
            JSONObject msg = record.optJSONObject("msg");
            if (msg != null && msg.optInt("status") == 7 && msg.optInt("code") == 4001) {
                loadFailure = true;
            }
        }
        assertTrue("no load-failure record in " + records, loadFailure);
    }
}
