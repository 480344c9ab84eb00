// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class o extends BaseModel {
    public boolean aex;
    public String title;
    public String url;
}
