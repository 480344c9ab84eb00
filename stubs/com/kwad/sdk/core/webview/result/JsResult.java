// Stand-in for the ad SDK's JsResult: answer channel of a web-page bridge call that also sends a result model back.
package com.kwad.sdk.core.webview.result;

import com.kwad.sdk.core.JsonModel;

public interface JsResult extends ResultCallback {
    default void sendResult(JsonModel data) {
        onSuccess(data);
    }
}
