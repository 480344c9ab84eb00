// Stand-in for the ad SDK's web-page bridge handler: named by its key, it answers a call's JSON params through a callback.
package com.kwad.sdk.core.webview.result;

import androidx.annotation.NonNull;

public interface JsHandler {
    @NonNull
    String getKey();

    /** Answers one call; handlers written against handleJsCall get it there. */
    default void handle(String params, @NonNull ResultCallback callback) {
        handleJsCall(params, callback);
    }

    default void handleJsCall(String params, @NonNull JsCallback callback) {
    }

    /** Answers one call through a JsResult; handlers written against it override this. */
    default void handle(String params, @NonNull JsResult callback) {
        handle(params, (ResultCallback) callback);
    }

    void onDestroy();
}
