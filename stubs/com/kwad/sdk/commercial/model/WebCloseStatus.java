// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCloseStatus extends BaseModel {
    public int closeType;
    public boolean interactSuccess;
}
