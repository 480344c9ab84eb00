// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewProgressInfo extends BaseModel {
    public int status;
    public int progress;
}
