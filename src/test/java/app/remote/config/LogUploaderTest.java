package app.remote.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ads.bridge.core.AdSdkManager;
import android.app.Application;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploaderTest {

    @Test
    public void queuedLogsArePostedAndRetriedUntilTheServerTakesThem() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setBody("ok"));
            // the upload address comes from the SDK's primary info (under a hidden key, which decodes to "")
            AdSdkManager.getInstance4().getPrimaryInfo().putString("", server.url("/log").toString());

            LogUploader uploader = LogUploader.getInstance3();
            uploader.enqueue("first");
            uploader.enqueue("second");

            assertEquals("first", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("first", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("second", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        }
    }
}
