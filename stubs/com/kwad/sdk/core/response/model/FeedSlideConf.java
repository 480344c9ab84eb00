// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedSlideConf extends BaseModel {
    public int maxRange;
    public int minRange;
}
