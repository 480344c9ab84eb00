// Stand-in for the ad SDK's JS bridge handler of creative info (not rebuilt here): only the model that its JSON codec reads and writes.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class CreativeInfoHandler {

    public static class CreativeInfo extends BaseModel {
        public long creativeId;
        public int adStyle;
    }
}
