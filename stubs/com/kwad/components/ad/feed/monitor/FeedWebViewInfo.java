// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedWebViewInfo extends BaseModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
