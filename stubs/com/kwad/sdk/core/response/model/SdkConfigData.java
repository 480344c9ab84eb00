// Stand-in for the ad SDK's SdkConfigData: only the members that this project's kwad code calls.
package com.kwad.sdk.core.response.model;

import org.json.JSONObject;
import com.kwad.sdk.functions.JsonFieldMapper;
import com.kwad.sdk.core.response.base.BaseModel;

public class SdkConfigData extends BaseModel {

    public static class CouponActiveConfig extends BaseModel {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public String bottomTitle;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public String secondTitle;
        public String title;
        public int videoSeconds;
        public int videoThreshold;
    }

    public static class TemplateConfigMap extends BaseModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
    }

    /** The app config part of the SDK config JSON, passed through the mapper; the fallback when there is none. */
    public JSONObject getAppConfigData(JSONObject fallback, JsonFieldMapper mapper) {
        JSONObject json = toJson();
        Object mapped = mapper == null ? json : mapper.apply(json);
        return mapped instanceof JSONObject ? (JSONObject) mapped : fallback;
    }

    public java.util.List<com.kwad.sdk.update.AdSceneInfo> h5PreloadConfigs;

    public int goodIdcThresholdMs;
}
