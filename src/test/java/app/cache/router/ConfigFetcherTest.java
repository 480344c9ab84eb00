package app.cache.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import ads.bridge.core.AdSdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The ad config is fetched from its server once and, once cached, not fetched again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class ConfigFetcherTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app); // as the app's delegate does at its start
        AdSdkManager.getInstance().init(app);
        PrefsStore.init4(app);
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(CountDownLatch done) throws InterruptedException {
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
    }

    @Test
    public void configIsFetchedOnceThenTakenFromTheCache() throws Exception {
        // the response's fields are named by hidden strings, which decode to ""
        JSONObject config = new JSONObject().put("", "cfg-1");
        server.enqueue(new MockResponse().setBody(new JSONObject().put("", config.toString()).toString()));

        ConfigFetcher fetcher = ConfigFetcher.getInstance();
        final CountDownLatch fetched = new CountDownLatch(1);
        fetcher.setListener(fetched::countDown);
        ConfigFetcher.fetchConfig(fetcher, server.url("/config").toString());
        await(fetched);
        assertEquals(1, server.getRequestCount());
        assertEquals("/config", server.takeRequest().getPath());

        final CountDownLatch cached = new CountDownLatch(1);
        fetcher.setListener(cached::countDown);
        fetcher.start();
        await(cached);
        assertEquals(1, server.getRequestCount());
    }
}
