// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class StatusInfo extends BaseModel {
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public List<com.kwad.sdk.core.request.model.RequestItem> requestItems;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public int status;
    public int type;

    public static class NativeAdRequestInfo extends BaseModel {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends BaseModel {
        public boolean enableRotate;
        public boolean enableShake;
    }

    public static class SplashAdInfo extends BaseModel {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends BaseModel {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
