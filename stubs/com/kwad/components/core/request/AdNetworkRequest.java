// Stand-in for the ad SDK's network request of ads built from a cache-strategy request.
package com.kwad.components.core.request;

import com.kwad.sdk.ApiUrls;

public class AdNetworkRequest extends com.kwad.sdk.core.network.NetworkRequest {
    public final com.kwad.components.core.request.model.AdRequest request;

    public AdNetworkRequest(com.kwad.components.core.request.model.AdRequest request) {
        this.request = request;
        putBody("posId", request.getPosId());
        putBody("adNum", request.getAdNum());
        putBody("adStyle", request.getAdStyle());
        if (request.adData != null) {
            putBody("adData", request.adData);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.getHostUrl() + "/ad";
    }
}
