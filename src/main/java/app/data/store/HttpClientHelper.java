package app.data.store;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the analytics agent's gzipped event batches. */
public class HttpClientHelper {
    private static HttpClientHelper instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpClientHelper getInstance() {
        if (instance == null) {
            instance = new HttpClientHelper();
        }
        return instance;
    }

    public Response post2(String url, byte[] gzip) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), gzip);
        Request request = new Request.Builder().url(url).header("Content-Encoding", "gzip").post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response;
        }
    }
}
