// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.webview.handler.data;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsBridgeParams extends BaseModel {
    public int errorCode;
    public com.kwad.sdk.core.webview.handler.data.JsBridgeExtra extra;
    public String message;
}
