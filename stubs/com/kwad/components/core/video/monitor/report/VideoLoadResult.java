// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.core.video.monitor.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoLoadResult extends BaseModel {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long loadTime;
    public String cacheKey;
    public int loadType;
}
