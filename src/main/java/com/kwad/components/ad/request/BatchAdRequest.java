/*
 * Describes the batch-ad network request: the constructor adds a request id and the search words
 * as a JSON array. buildBaseBody supplies fixed fields and API version data, buildBaseHeader adds
 * a header only in debug builds, and getUrl points at the batch-ad endpoint from ApiUrls.
 */
package com.kwad.components.ad.request;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;

public final class BatchAdRequest extends BaseRequest {

    public BatchAdRequest(String netRequestId, List<String> searchWords) {
        putBody(StringDecryptKt.decrypt2(new byte[]{}, 231), netRequestId);
        // The word list is sent as a JSON array in its original order.
        JSONArray jsonArray = new JSONArray(searchWords);
        putBody(StringDecryptKt.decrypt2(new byte[]{}, 164), jsonArray);
    }

    @Override
    public final void buildBaseBody() {
        // Replaces the base body with fixed fields plus the API version name and code read from
        // AppContextService.
        putBody(StringDecoder.decode(new byte[]{}, 206), StringDecryptKt.decrypt2(new byte[]{}, 34));
        putBody(StringDecryptKt.decrypt2(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 82));
        putBody(StringDecoder.decode(new byte[]{}, 1), 3037605);
        putBody(StringDecryptKt.decrypt2(new byte[]{}, 188), ServiceProvider.get(AppContextService.class).getApiVersion());
        putBody(StringDecoder.decode(new byte[]{}, 92), ServiceProvider.get(AppContextService.class).getApiVersionCode());
        putBody(StringDecryptKt.decrypt2(new byte[]{}, 133), 1);
    }

    @Override
    public final void buildBaseHeader() {
        // The extra header is added only when the framework runs in debug mode; release requests
        // add no headers here.
        if (FrameworkConfig.isDebug) {
            ComponentManager.get(DevelopMangerComponents.class);
            addHeader(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 86));
        }
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getBatchAdUrl();
    }
}
