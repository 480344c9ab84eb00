// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.webview.jshandler.au;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public double abj;
    public double abk;
    public long soFarBytes;
    public int status;
    public long totalBytes;
}
