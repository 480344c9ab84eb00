// Stand-in for the ad SDK's ad request runner of the cache strategies: posts the request's JSON body to its url off the main thread and hands the parsed answer to the fallback request.
package com.kwad.components.core.network;

import androidx.annotation.NonNull;

import com.kwad.components.core.cache.FallbackRequest;
import com.kwad.components.core.request.AdNetworkRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.HttpPoster;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

import org.json.JSONException;

public abstract class BaseAdRequest {
    protected final ImpInfo impInfo;

    public BaseAdRequest(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    @NonNull
    public abstract AdResultData parseAdResult(String responseJson) throws JSONException;

    @NonNull
    public abstract AdNetworkRequest buildRequest();

    @NonNull
    public abstract NetworkRequest createRequest();

    @NonNull
    public abstract BaseResultData parseData(String responseJson) throws JSONException;

    public void request(final FallbackRequest fallback) {
        final NetworkRequest request = createRequest();
        HttpPoster.post(request, new HttpPoster.Callback() {
            @Override
            public void onResponse(String body) {
                try {
                    BaseResultData data = parseData(body);
                    fallback.onAdResultDataReady(0, (AdResultData) data);
                } catch (Exception e) {
                    fallback.onError(-1003, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                fallback.onError(code, msg);
            }
        });
    }
}
