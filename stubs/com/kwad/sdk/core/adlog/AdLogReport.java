// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLogReport extends BaseModel {

    public static class AdLogTemplate extends BaseModel {
        public int type;
        public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        public String reportTag;
        public String manageTag;
        public com.kwad.sdk.function.Filter<com.kwad.sdk.core.track.AdTrackLog> filter;

        public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String reportTag, String manageTag,
                com.kwad.sdk.function.Filter<com.kwad.sdk.core.track.AdTrackLog> filter) {
            this.adTemplate = adTemplate;
            this.reportTag = reportTag;
            this.manageTag = manageTag;
            this.filter = filter;
        }

        public int downloadTime;
        public int errorCode;
        public String errorMessage;
        public boolean fromCache;
        public int loadStatus;
        public int loadTime;
        public String pageName;
        public int parseTime;
        public int renderTime;
        public int resultCode;
        public int retryCount;
        public String templateId;
        public int templateType;
        public String templateUrl;
        public String templateVersion;
    }
}
