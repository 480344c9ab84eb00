// Stand-in for the ad SDK's web-page bridge handler of the tool calls: named by its key, it answers a call's JSON params through a callback.
package com.kwad.sdk.core.webview.result;

import androidx.annotation.NonNull;

public interface BridgeHandler {
    @NonNull
    String getKey();

    /** Answers one call; handlers written against handleJsCall get it there. */
    default void handle(String params, @NonNull CallBackFunction callback) {
        handleJsCall(params, callback);
    }

    default void handleJsCall(String params, @NonNull JsCallback callback) {
    }

    void onDestroy();
}
