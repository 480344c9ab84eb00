// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class f extends BaseModel {
    public long aGg;
    public int adStyle;
    public int count;
    public int taskType;
}
