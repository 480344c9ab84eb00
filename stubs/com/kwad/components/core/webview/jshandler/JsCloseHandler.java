// Stand-in for the ad SDK's JsCloseHandler: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdResultData;

public class JsCloseHandler {
    /** An ad answer wrapped to be sent to the page. */
    public static class ResultData extends BaseModel {
        public AdResultData resultData;

        public ResultData(AdResultData resultData) {
            this.resultData = resultData;
        }
    }
}
