package app.remote.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import ads.bridge.core.StatsReporter;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.core.singleton.SingletonBase;
import app.crypto.aes.ApplicationHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RemoteConfigTest {

    @Test
    public void aFetchedConfigIsCachedAndReadAtTheNextStart() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        PrefsStore.init4(app);
        // Every key of the config is a hidden string (""): the one value fills each field.
        String body = "{\"\":\"4\"}";
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(body));
            server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"\":\"9\"}"));
            BlockingQueue<String> answers = new LinkedBlockingQueue<>();
            StatsReporter.fetchData(server.url("/config").toString(), answers::add);
            assertEquals(body, answers.poll(10, TimeUnit.SECONDS));
            // a failed fetch hands on nothing
            StatsReporter.fetchData(server.url("/config").toString(), answers::add);
            assertEquals("", answers.poll(10, TimeUnit.SECONDS));
        }
        RemoteConfig config = RemoteConfig.getInstance();
        RemoteConfig.applyResponse(config, body);
        assertTrue(config.isDataLoaded());
        assertEquals(4, config.getStatusCode());

        // the next start reads the cached config
        SingletonBase.InstanceRegistry.getRegistry().remove(RemoteConfig.class);
        RemoteConfig next = RemoteConfig.getInstance();
        assertFalse(next.isDataLoaded());
        assertTrue(next.hasConfig());
        assertEquals(4, next.getStatusCode());
        assertEquals(4, next.getDisplayCount());
        assertEquals("4", next.getExtraText());
        assertEquals("4", next.getConfigValue(""));
        // asking for the status tells the cached one; the address it then fetches from is cut out of hidden strings and fails
        List<Integer> told = new ArrayList<>();
        assertThrows(StringIndexOutOfBoundsException.class, () -> next.fetchStatus(told::add));
        assertEquals(List.of(4), told);
    }
}
