// Stand-in for the ad SDK's network request of ads for one impression.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ApiUrls;

import java.util.List;

public class AdRequest extends com.kwad.sdk.core.network.NetworkRequest {
    public final ImpInfo impInfo;
    private int requestFlag;

    public AdRequest(ImpInfo impInfo, List<String> preloadIds, boolean isPreload, Object extra) {
        this.impInfo = impInfo;
        if (impInfo != null && impInfo.adScene != null) {
            putBody("posId", impInfo.adScene.getPosId());
            putBody("adNum", impInfo.adScene.getAdNum());
            putBody("adStyle", impInfo.adScene.getAdStyle());
        }
    }

    /** The request of one ad request as the loaders build it: its impression and scene. */
    public AdRequest(com.kwad.components.core.request.model.AdRequest request) {
        this(request.impInfo, null, false, null);
    }

    public void setRequestFlag(int requestFlag) {
        this.requestFlag = requestFlag;
        putBody("requestFlag", requestFlag);
    }

    public int getRequestFlag() {
        return requestFlag;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getHostUrl() + "/ad";
    }
}
