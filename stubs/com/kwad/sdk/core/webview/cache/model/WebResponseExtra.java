// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebResponseExtra extends BaseModel {
    public String firstValue;
    public String fourthValue;
    public String secondValue;
    public String thirdValue;
}
