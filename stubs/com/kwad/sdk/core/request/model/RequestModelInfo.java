// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RequestModelInfo extends BaseModel {
    public int intValue1;
    public int intValue2;
    public String stringValue1;
    public String stringValue2;
}
