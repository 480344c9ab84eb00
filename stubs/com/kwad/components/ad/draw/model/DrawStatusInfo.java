// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class DrawStatusInfo extends BaseModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long playDuration;
}
