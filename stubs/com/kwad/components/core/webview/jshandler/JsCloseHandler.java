// Stand-in for the ad SDK's JsCloseHandler: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsCloseHandler implements JsHandler {
    private final JsBindings bindings;

    public JsCloseHandler(JsBindings bindings) {
        this.bindings = bindings;
    }

    @NonNull
    @Override
    public String getKey() {
        return "close";
    }

    @Override
    public void onDestroy() {
    }
    /** An ad answer wrapped to be sent to the page. */
    public static class ResultData extends BaseModel {
        public AdResultData resultData;

        public ResultData(AdResultData resultData) {
            this.resultData = resultData;
        }
    }
}
