// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WarmUpReportMessage extends BaseModel {
    public String configItems;
    public int downloadStatus;
    public long freeDisk;
    public String localItems;
    public String resourceKey;
    public int resourceType;
    public String url;
}
