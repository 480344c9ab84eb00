// Stand-in for the ad SDK's interstitial real-time report record: the ad, its render type and what failed.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialRealTimeInfo extends BaseModel {
    public AdTemplate adTemplate;
    public long renderType;
    public long monitorIndex;
    public int errorCode;
    public String errorMsg;
    public String materialUrl;

    public InterstitialRealTimeInfo setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public InterstitialRealTimeInfo setRenderType(long renderType) {
        this.renderType = renderType;
        return this;
    }

    public InterstitialRealTimeInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public InterstitialRealTimeInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
        return this;
    }
}
