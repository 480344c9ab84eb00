// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedErrorInfo extends BaseModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
