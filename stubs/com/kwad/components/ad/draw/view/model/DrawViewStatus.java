// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class DrawViewStatus extends BaseModel {
    public int status;
    public boolean visible;
}
