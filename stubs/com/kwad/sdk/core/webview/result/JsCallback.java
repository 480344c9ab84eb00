// Stand-in for the ad SDK's answer channel of a web-page bridge call: a JSON result or an error.
package com.kwad.sdk.core.webview.result;

import com.kwad.sdk.core.JsonModel;

public interface JsCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String message);
}
