// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.interstitial.d;

import com.kwad.sdk.core.response.base.BaseModel;

public class DailyShowLimit extends BaseModel {
    public long lastShowTime;
    public int showCount;
}
