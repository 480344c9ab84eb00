// Stand-in for the ad SDK's JS bridge handler of live-shop cards (not rebuilt here): only the model that its JSON codec reads and writes.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCardRegisterLiveShopListener {

    public static class AdLiveItemShopInfo extends BaseModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
