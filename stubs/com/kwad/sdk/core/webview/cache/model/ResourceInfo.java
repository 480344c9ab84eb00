// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ResourceInfo extends BaseModel {
    public String contentEncoding;
    public com.kwad.sdk.core.webview.cache.model.WebResponseExtra extra;
    public String mimeType;
    public int status;
    public String url;
}
