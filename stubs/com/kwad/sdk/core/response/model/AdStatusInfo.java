// Stand-in for the ad SDK's AdStatusInfo: only the members that this project's kwad code calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdStatusInfo extends BaseModel {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
}
