// Stand-in for the ad SDK's answer about an ended live: its counts and duration (a JSON model).
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLiveEndResultData extends BaseModel {
    public static class AdLivePushEndInfo extends BaseModel {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
