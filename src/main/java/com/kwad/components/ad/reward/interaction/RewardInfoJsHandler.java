/*
 * Takes reward info posted by a page as JSON, parses it into a RewardResult and hands it to the
 * callback given at construction, on the UI thread. onDestroy clears that callback. Because the
 * posted task checks the callback only when it runs, a destroy between parsing and running drops
 * the result.
 */
package com.kwad.components.ad.reward.interaction;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardInfoJsHandler implements JsHandler {
    /**
     * Set in the constructor and cleared by onDestroy.
     */
    private RewardInfoCallback handler;

    public RewardInfoJsHandler(final RewardInfoCallback handler) {
        this.handler = handler;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 62);
    }

    @Override
    public final void onDestroy() {
        this.handler = null;
    }

    @Override
    public final void handleJsCall(String jsonParams, @NonNull JsCallback callback) {
        // The JsCallback argument is never used, so the page gets no reply either way.
        try {
            final RewardResult result = new RewardResult();
            result.parseJson(new JSONObject(jsonParams));
            // Posted so onRewardInfo always runs on the main thread, whatever thread delivered the
            // JS call.
            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    // Read again when the task runs, not when it was posted.
                    if (handler != null) {
                        handler.onRewardInfo(result);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the handler is never called.
            Logger2.printStackTraceOnly(e);
        }
    }
}
