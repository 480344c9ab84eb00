// Stand-in for the ad SDK's live-subscribe card model: what the card shows, read from the ad's advertiser.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class LiveSubscribeModel {
    private final AdTemplate adTemplate;
    private final AdInfo.AdvertiserInfo advertiser;
    private final AdInfo.AdBaseInfo baseInfo;

    private LiveSubscribeModel(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        advertiser = adInfo.advertiserInfo == null ? new AdInfo.AdvertiserInfo() : adInfo.advertiserInfo;
        baseInfo = adInfo.adBaseInfo == null ? new AdInfo.AdBaseInfo() : adInfo.adBaseInfo;
    }

    public static LiveSubscribeModel fromAdTemplate(AdTemplate adTemplate) {
        return new LiveSubscribeModel(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public String getTitle() {
        return advertiser.userName;
    }

    public String getDescription() {
        return advertiser.brief;
    }

    public String getIconUrl() {
        return advertiser.portraitUrl;
    }

    public String getFollowButtonText() {
        return baseInfo.adActionDescription;
    }

    public boolean shouldShowFollowers() {
        return advertiser.fansCount > 0;
    }

    public String getFollowerCountText() {
        return advertiser.fansCount > 0 ? String.valueOf(advertiser.fansCount) : "";
    }

    /** The followers' icons (the ad answer names none). */
    public List<String> getFollowerIconUrls() {
        return null;
    }
}
