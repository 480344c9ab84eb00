package com.kwad.sdk.core.webview.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.core.webview.handler.ProxyRequestHandler.ProxyRequest;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.HashMap;

/** Sends a web card's data request (GET, or POST with its JSON params) and answers through the callback. */
public final class CardDataRequest {
    public interface Callback {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String message);
    }

    public void send(final ProxyRequest request, final Callback callback) {
        ExecutorUtils.execute(new Task() {
            @Override
            public void doTask() {
                HttpResponse response;
                try {
                    if ("POST".equalsIgnoreCase(request.method)) {
                        JSONObject body = request.params == null || request.params.isEmpty()
                                ? new JSONObject() : new JSONObject(request.params);
                        response = HttpRequester.doPost(request.url, new HashMap<>(), body);
                    } else {
                        response = HttpRequester.doGet(request.url, new HashMap<>());
                    }
                } catch (JSONException e) {
                    callback.onError(-1, e.getMessage());
                    return;
                }
                if (response.code == HttpURLConnection.HTTP_OK) {
                    WebCardGetDataResponse result = new WebCardGetDataResponse();
                    result.data = response.body;
                    callback.onSuccess(result);
                } else {
                    callback.onError(response.code, response.body);
                }
            }
        });
    }
}
