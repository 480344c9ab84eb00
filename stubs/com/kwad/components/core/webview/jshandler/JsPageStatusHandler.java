// Stand-in for the ad SDK's JsPageStatusHandler: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsPageStatusHandler {
    /** Told of each status the page reports. */
    public interface StatusListener {
        void onPageStatusChanged(JsStatusInfo statusInfo);
    }

    /** The status a page reports: 1 when it loaded. */
    public static class JsStatusInfo extends BaseModel {
        public int status;
        public String errorMsg;

        public boolean isSuccess() {
            return status == 1;
        }
    }
}
