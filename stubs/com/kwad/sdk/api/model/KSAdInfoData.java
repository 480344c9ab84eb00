// Stand-in for the ad SDK's public ad-info data handed to the host app.
package com.kwad.sdk.api.model;

import java.util.List;

public class KSAdInfoData {
    public String adDescription;
    public String productName;
    public String adSource;
    public String videoUrl;
    public int materialType;
    public String appIconUrl;
    public String appName;
    public List<String> imageList;
    public String videoCoverImageUrl;
    public int interactionType;
    public long creativeId;

    public static KSAdInfoData obtain() {
        return new KSAdInfoData();
    }

    public KSAdInfoData setAdDescription(String value) {
        adDescription = value;
        return this;
    }

    public KSAdInfoData setProductName(String value) {
        productName = value;
        return this;
    }

    public KSAdInfoData setAdSource(String value) {
        adSource = value;
        return this;
    }

    public KSAdInfoData setVideoUrl(String value) {
        videoUrl = value;
        return this;
    }

    public KSAdInfoData setMaterialType(int value) {
        materialType = value;
        return this;
    }

    public KSAdInfoData setAppIconUrl(String value) {
        appIconUrl = value;
        return this;
    }

    public KSAdInfoData setAppName(String value) {
        appName = value;
        return this;
    }

    public KSAdInfoData setImageList(List<String> value) {
        imageList = value;
        return this;
    }

    public KSAdInfoData setVideoCoverImageUrl(String value) {
        videoCoverImageUrl = value;
        return this;
    }

    public KSAdInfoData setInteractionType(int value) {
        interactionType = value;
        return this;
    }

    public KSAdInfoData setCreativeId(long value) {
        creativeId = value;
        return this;
    }
}
