// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.BaseModel;

public class URLPackage extends BaseModel {
    public String identity;
    public int page;
}
