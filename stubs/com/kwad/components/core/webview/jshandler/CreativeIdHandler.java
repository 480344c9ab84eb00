// Stand-in for the ad SDK's JS bridge handler of creative ids (not rebuilt here): only the model that its JSON codec reads and writes.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class CreativeIdHandler {

    public static class CreativeIdParams extends BaseModel {
        public long creativeId;
    }
}
