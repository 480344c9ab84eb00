package analytics.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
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

    @Test
    public void aBatchThatCannotBeSentIsPutBackInThePendingStore() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PrefsStore.init4(app);
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/events").toString();
        server.shutdown(); // nothing answers there: the post fails with a connection error
        EventUploader uploader = EventUploader.getInstance();
        Field field = EventUploader.class.getDeclaredField("pendingCache");
        field.setAccessible(true);
        Object store = field.get(uploader);
        // the store's SQL is hidden (""), so what counts is that each event goes to the store again
        int[] writes = {0};
        field.set(uploader, new CacheDbHelper(app, null, null, 1) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                writes[0]++;
                return super.getWritableDatabase();
            }
        });
        try {
            PrefsStore.putString2(DataStore.KEY_REPORT_URL, url);
            JSONArray queue = new JSONArray("[{\"name\":\"ad_shown\"},{\"name\":\"ad_click\"}]");
            uploader.uploadState = 1;

            uploader.uploadEvents(DataStore.getInstance().gzip("{\"events\":" + queue + "}"), queue);

            assertEquals(2, writes[0]);
            assertEquals(0, uploader.uploadState);
        } finally {
            field.set(uploader, store);
        }
    }

    private static byte[] readAll(GZIPInputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
