// Stand-in for the ad SDK's answer handler of a cache strategy's network request: hands the answer or the error to the ad request.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.model.AdResultData;

public class FallbackRequest {
    protected final AdRequest request;

    public FallbackRequest(AdRequest request) {
        this.request = request;
    }

    public void onAdResultDataReady(int errorCode, AdResultData adResultData) {
        AdRequest.notifyResult(request, adResultData, false);
    }

    public void onError(int code, String msg) {
        AdRequest.notifyError(request, code, msg);
    }
}
