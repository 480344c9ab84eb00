// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.webview.handler.data;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsBridgeExtra extends BaseModel {
    public int height;
    public int width;
    public double x;
    public double y;
}
