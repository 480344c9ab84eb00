// Stand-in for the ad SDK's template bridge handler of a reward task's play state: keeps the page's callback and sends it each state.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.components.core.webview.tachikoma.model.PlayState;
import com.kwad.sdk.core.webview.result.JsResultCallback;

public class TkPlayStateHandler extends TachikomaBridge {
    @NonNull
    @Override
    public String getKey() {
        return "playState";
    }

    public void handleJsCall(String params, @NonNull JsResultCallback callback) {
        super.handleJsCall(params, callback);
    }

    public void notifyPlayState(PlayState playState) {
        send(playState);
    }
}
