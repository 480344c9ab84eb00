package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionReportTest {
    /** The host's device description, as the host hands it to RuleManager.init. */
    private static final class HostDevice implements DeviceInfo {
        static int headerRequests;

        @Override
        public JSONObject getBaseInfo() {
            try {
                return new JSONObject().put("appId", "app-1").put("sdkVersion", "3.3");
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public Map<String, String> getRequestHeader() {
            headerRequests++;
            return Collections.emptyMap();
        }

        @Override
        public JSONObject getBaseBody() {
            return new JSONObject();
        }

        @Override
        public String getUploadUrl() {
            return "http://localhost/upload";
        }

        @Override
        public String getSdkVersion() {
            return "3.3";
        }

        @Override
        public String getAppId() {
            return "app-1";
        }

        @Override
        public boolean isPlainMode() {
            return true;
        }

        @Override
        public String getAndroidId() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getImei() {
            return "";
        }

        @Override
        public String getOaid() {
            return "";
        }
    }

    @Test
    public void actionRecordCarriesTheDeviceBaseInfoAndAnId() throws Exception {
        RuleManager.getInstance().init("", new HostDevice(), new Tracker() {
        });
        ReportEvent event = ReportEvent.create().setTag("tag").setSubTag("sub").setRatio(0.5);
        ActionReport report = new ActionReport("tag", "sub", event);
        JSONObject json = report.toJson();
        assertEquals("app-1", json.getString("appId"));
        assertEquals("3.3", json.getString("sdkVersion"));
        assertFalse(report.actionId.isEmpty());
    }

    // every upload fails here (its request method is a hidden string, empty here); each one tried asks for the headers
    @Test
    public void uploadsAreTriedAgainAfterARunOfFailures() {
        RuleManager.getInstance().init("", new HostDevice(), new Tracker() {
        });
        for (int i = 0; i < 13; i++) {
            ActionUploader.upload(Collections.emptyList(), () -> {
            });
        }
        assertEquals(12, HostDevice.headerRequests);
    }
}
