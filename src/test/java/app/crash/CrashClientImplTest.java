package app.crash;

import static org.junit.Assert.assertEquals;

import ads.bridge.core.AdSdkManager;
import android.app.Application;
import java.io.File;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashClientImplTest {

    @Test
    public void aGeneratedCrashLogIsHandedToTheRemoteUpload() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            AdSdkManager.getInstance4().getPrimaryInfo().putString("", server.url("/log").toString());

            new CrashClientImpl().onLogGenerated(new File("crash.log"), "crash-42");

            assertEquals("crash-42", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        }
    }
}
