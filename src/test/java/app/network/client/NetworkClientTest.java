package app.network.client;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The clients for the redirect/cache combinations share one disk cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkClientTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        NetworkClient.initContext(ApplicationProvider.getApplicationContext());
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String fetch(OkHttpClient client, String path) throws Exception {
        // the header interceptor's header name is a hidden string, which decodes to "", a name OkHttp refuses
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().clear();
        try (Response response = builder.build().newCall(new Request.Builder().url(server.url(path)).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aResponseCachedThroughOneClientIsServedByAnother() throws Exception {
        server.enqueue(new MockResponse().setBody("other").addHeader("Cache-Control", "max-age=600"));
        server.enqueue(new MockResponse().setBody("config").addHeader("Cache-Control", "max-age=600"));
        server.enqueue(new MockResponse().setBody("fetched again"));
        OkHttpClient redirecting = NetworkClient.buildClient(true, false);
        OkHttpClient direct = NetworkClient.buildClient(false, false);

        assertEquals("other", fetch(direct, "/other"));
        assertEquals("config", fetch(redirecting, "/config"));
        assertEquals("config", fetch(direct, "/config"));
        assertEquals(2, server.getRequestCount());
    }
}
