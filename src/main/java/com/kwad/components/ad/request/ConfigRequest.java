/*
 * Extends the ad request with the current time in milliseconds in its body and sends it to the
 * config URL from ApiUrls.
 */
package com.kwad.components.ad.request;

import com.kwad.components.core.request.AdRequest;
import com.kwad.sdk.ApiUrls;
import com.xfm.og.StringDecoder;

public final class ConfigRequest extends AdRequest {
    public ConfigRequest(com.kwad.components.core.request.model.AdRequest adRequestModel) {
        super(adRequestModel);
        putBody(StringDecoder.decode(new byte[]{}, 240), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getConfigUrl();
    }
}
