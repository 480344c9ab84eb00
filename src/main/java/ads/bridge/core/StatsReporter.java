package ads.bridge.core;

import app.net.http.HttpClientManager;
import app.net.http.HttpRequester;
import app.net.http.HttpResponse;

/** Fetches a status page from the server and hands its body on (an empty body when the request fails). */
public final class StatsReporter {

    public interface ResultCallback {
        void onResult(String responseBody);
    }

    private StatsReporter() {
    }

    public static void fetchData(String url, final ResultCallback callback) {
        HttpClientManager.getInstance().getAsync(url, null, new HttpRequester.Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback != null) {
                    callback.onResult(response.getCode() == 200 ? response.getUrl() : "");
                }
            }
        }, url);
    }
}
