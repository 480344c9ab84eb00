// Stand-in for an ad SDK model: one offline-package (hybrid) load report (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class HybridLoadMsg extends BaseModel {
    public String sceneId;
    public String url;
    public String h5Version;
    public int loadType;
    public int state;
    public String packageUrl;
    public int failState;
    public String interval;
    public String failReason;

    public HybridLoadMsg setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public HybridLoadMsg setUrl(String url) {
        this.url = url;
        return this;
    }

    public HybridLoadMsg setH5Version(String h5Version) {
        this.h5Version = h5Version;
        return this;
    }

    public HybridLoadMsg setLoadType(int loadType) {
        this.loadType = loadType;
        return this;
    }

    public HybridLoadMsg setState(int state) {
        this.state = state;
        return this;
    }

    public HybridLoadMsg setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
        return this;
    }

    public HybridLoadMsg setFailState(int failState) {
        this.failState = failState;
        return this;
    }

    public HybridLoadMsg setInterval(String interval) {
        this.interval = interval;
        return this;
    }

    public HybridLoadMsg setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }
}
