package com.kwad.components.ad.request;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.ApiUrls;
import com.xfm.og.StringDecoder;

public final class ConfigRequest extends AdRequest {
    public ConfigRequest(AdRequestModel adRequestModel) {
        super(adRequestModel);
        putBody(StringDecoder.decode(new byte[]{}, 240), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getConfigUrl();
    }
}
