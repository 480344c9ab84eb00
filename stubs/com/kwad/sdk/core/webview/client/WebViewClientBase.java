// Stand-in for the ad SDK's base web view client: the page's unique id and whether hybrid (offline package) loading is on.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class WebViewClientBase extends WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad = true;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    public boolean isNeedHybridLoad() {
        return needHybridLoad;
    }
}
