// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdPosInfo extends BaseModel {
    public int adStyle;
    public int pageType;
    public long posId;
    public int rewardType;
    public boolean supportPreload;
    public long timeout;
}
