// Stand-in for the ad SDK's ad request runner of the scene loader: posts the request's JSON body to its url off the main thread and hands the parsed answer to the callback.
package com.kwad.components.core.adrequest;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.HttpPoster;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;

public abstract class BaseAdRequest {
    protected final ImpInfo impInfo;

    public BaseAdRequest(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    @NonNull
    public abstract NetworkRequest createRequest();

    @NonNull
    public abstract AdRequest createAdRequest();

    public void request(final RequestCallback callback) {
        final NetworkRequest request = createRequest();
        HttpPoster.post(request, new HttpPoster.Callback() {
            @Override
            public void onResponse(String body) {
                callback.onSuccess(request, AdResultData.createFromResponseJson(body, impInfo == null ? null : impInfo.adScene));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(request, code, msg);
            }
        });
    }
}
