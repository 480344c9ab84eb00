// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class FeedPageInfo extends BaseModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedMaterialInfo> materialInfoList;

    public static class FeedMaterialInfo extends BaseModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
