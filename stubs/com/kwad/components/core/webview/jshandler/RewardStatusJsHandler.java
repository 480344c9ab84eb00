// Stand-in for the ad SDK's reward status bridge handler: keeps the page's callback and sends it each reward status.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

public class RewardStatusJsHandler implements JsHandler {
    private JsCallback callback;

    @NonNull
    @Override
    public String getKey() {
        return "rewardStatus";
    }

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void onRewardStatusChanged(BaseModel status) {
        JsCallback target = callback;
        if (target != null) {
            target.onSuccess(status);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
