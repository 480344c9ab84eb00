package app.http.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggingInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> lines = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Response call(LoggingInterceptor.Builder builder, RequestBody body) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(builder.build2()).build();
        Request.Builder request = new Request.Builder().url(server.url("/api/v1/day"));
        if (body != null) {
            request.post(body);
        }
        return client.newCall(request.build()).execute();
    }

    private LoggingInterceptor.Builder builder() {
        return new LoggingInterceptor.Builder()
                .setSink((priority, tag, message) -> lines.add(priority + "|" + tag + "|" + message))
                .setType(4)
                .setTag("req")
                .setFallbackTag("resp")
                .addHeader("X-App", "almanac");
    }

    @Test
    public void logsRequestAndResponseAndKeepsTheBodyReadable() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"ok\":true}"));
        Response response = call(builder().setEnabled(true),
                RequestBody.create("{\"q\":1}", MediaType.get("application/json")));

        assertEquals("{\"ok\":true}", response.body().string());
        RecordedRequest recorded = server.takeRequest();
        assertEquals("almanac", recorded.getHeader("X-App"));
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("4|req|--> POST " + server.url("/api/v1/day")));
        assertTrue(lines.get(0), lines.get(0).contains("{\"q\":1}"));
        assertTrue(lines.get(1), lines.get(1).startsWith("4|resp|<-- 200"));
        assertTrue(lines.get(1), lines.get(1).endsWith("{\"ok\":true}"));
    }

    @Test
    public void disabledOrOffOnlyAddsTheHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));
        server.enqueue(new MockResponse().setBody("plain"));
        call(builder().setEnabled(false), null).close();
        call(builder().setEnabled(true).setLogger(LogBackend.OFF), null).close();

        assertEquals("almanac", server.takeRequest().getHeader("X-App"));
        assertEquals("almanac", server.takeRequest().getHeader("X-App"));
        assertTrue(lines.isEmpty());
    }

    @Test
    public void aResponseBodyThatCannotBeReadFailsTheCall() {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"ok\":true}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        assertThrows(IOException.class, () -> call(builder().setEnabled(true), null));
    }
}
