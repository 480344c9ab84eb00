// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.BaseModel;

public class i extends BaseModel {
    public String aBV;
    public int aBW;
    public String host;
    public int httpCode;
    public String url;
}
