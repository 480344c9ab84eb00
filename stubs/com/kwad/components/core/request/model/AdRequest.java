// Stand-in for the ad SDK's one ad request as the cache strategies handle it: its scene, listener, tracker, tag and loader type.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.RequestTracker;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequest {
    public final ImpInfo impInfo;
    public final ImpInfo scene;
    public String adData;
    private final AdRequestListener listener;
    private RequestTracker requestTracker;
    private String tag = "";
    private String loaderType = "";

    public boolean switchEnabled;

    /** Builds a request from its impression, switch, listener and tracker. */
    public static class Builder {
        private ImpInfo impInfo;
        private boolean switchEnabled;
        private AdRequestListener listener;
        private RequestTracker requestTracker;

        public Builder setImpInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder setSwitchEnabled(boolean switchEnabled) {
            this.switchEnabled = switchEnabled;
            return this;
        }

        public Builder setListener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRequestTracker(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
            return this;
        }

        public AdRequest build() {
            AdRequest request = new AdRequest(impInfo, listener);
            request.switchEnabled = switchEnabled;
            request.setRequestTracker(requestTracker);
            return request;
        }
    }

    public AdRequest(ImpInfo impInfo, AdRequestListener listener) {
        this.impInfo = impInfo;
        this.scene = impInfo;
        this.listener = listener;
    }

    public int getAdNum() {
        return impInfo.adScene.getAdNum();
    }

    public int getAdStyle() {
        return impInfo.adScene.getAdStyle();
    }

    public long getPosId() {
        return impInfo.adScene.getPosId();
    }

    public RequestTracker getRequestTracker() {
        return requestTracker;
    }

    public void setRequestTracker(RequestTracker requestTracker) {
        this.requestTracker = requestTracker;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLoaderType() {
        return loaderType;
    }

    public void setLoaderType(String loaderType) {
        this.loaderType = loaderType;
    }

    /** Hands the answer to the request's listener: an empty answer as an error. */
    public static void notifyResult(AdRequest request, AdResultData data, boolean fromCache) {
        if (request.listener == null) {
            return;
        }
        if (data == null || data.isAdResultDataEmpty()) {
            request.listener.onError(-1002, data == null ? "" : data.errorMsg);
        } else {
            request.listener.onSuccess(data);
        }
    }

    public static void notifyError(AdRequest request, int code, String msg) {
        if (request.listener != null) {
            request.listener.onError(code, msg);
        }
    }
}
