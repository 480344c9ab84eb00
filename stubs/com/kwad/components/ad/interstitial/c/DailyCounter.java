// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.interstitial.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class DailyCounter extends BaseModel {
    public long lastTime;
    public int showCount;
    public int clickCount;
}
