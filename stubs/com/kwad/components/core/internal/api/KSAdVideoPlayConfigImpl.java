// Stand-in for the ad SDK's video play settings: when a video may start by itself.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;
    private boolean dataFlowAutoStart;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public void setVideoAutoPlayType(int videoAutoPlayType) {
        this.videoAutoPlayType = videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStart;
    }

    public void setDataFlowAutoStart(boolean dataFlowAutoStart) {
        this.dataFlowAutoStart = dataFlowAutoStart;
        this.dataFlowAutoStartValue = dataFlowAutoStart ? 1 : 2;
    }
}
