// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class d extends BaseModel {
    public int aze;
    public int azf;
    public int azg;
    public int azh;
}
