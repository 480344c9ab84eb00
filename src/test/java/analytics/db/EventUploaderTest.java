package analytics.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.zip.GZIPInputStream;

import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.data.store.DataStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The batch upload of stored events. The agent's tables and SQL are hidden strings (""), so the batch is handed
 * to the upload step here as the upload job builds it after reading the table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EventUploaderTest {

    @Test
    public void aBatchIsPostedGzippedToTheReportAddress() throws Exception {
        PrefsStore.init4(ApplicationProvider.getApplicationContext());
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(200));
        server.start();
        try {
            PrefsStore.putString2(DataStore.KEY_REPORT_URL, server.url("/events").toString());
            String batch = "{\"events\":[{\"name\":\"ad_shown\"},{\"name\":\"ad_click\"}]}";
            EventUploader uploader = EventUploader.getInstance();
            uploader.uploadState = 1;

            uploader.uploadEvents(DataStore.getInstance().gzip(batch), new JSONArray());

            RecordedRequest request = server.takeRequest();
            assertEquals("/events", request.getPath());
            assertEquals(batch, new String(readAll(new GZIPInputStream(request.getBody().inputStream())), "UTF-8"));
            assertEquals(0, uploader.uploadState);
        } finally {
            server.shutdown();
        }
    }

    private static byte[] readAll(GZIPInputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
