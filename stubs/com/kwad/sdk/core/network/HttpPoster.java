// Stand-in for the ad SDK's HTTP layer: posts a request's JSON body to its url on a worker thread (java.net).
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.threads.GlobalThreadPools;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpPoster {
    public interface Callback {
        void onResponse(String body);

        void onFailure(int code, String msg);
    }

    public static void post(final BaseRequest request, final Callback callback) {
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    for (Map.Entry<String, String> header : request.getHeader().entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.getBody().toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callback.onFailure(code, "http " + code);
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            bytes.write(buffer, 0, n);
                        }
                        callback.onResponse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    callback.onFailure(-1000, String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private HttpPoster() {
    }
}
