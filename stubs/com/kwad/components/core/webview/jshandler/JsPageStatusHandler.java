// Stand-in for the ad SDK's JsPageStatusHandler: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsPageStatusHandler implements JsHandler {
    private final StatusListener listener;
    private final String url;

    public JsPageStatusHandler(StatusListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void onDestroy() {
    }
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
