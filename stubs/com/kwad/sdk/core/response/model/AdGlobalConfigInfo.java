// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdGlobalConfigInfo extends BaseModel {
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public boolean uaidEnable;

    public static class CycleAggregationInfo extends BaseModel {
        public int cycleAggregationInterval;
        public boolean cycleAggregationSwitch;
    }

    public static class NeoScanAggregationSceneInfo extends BaseModel {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
    }
}
