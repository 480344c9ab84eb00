// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdBid extends BaseModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
