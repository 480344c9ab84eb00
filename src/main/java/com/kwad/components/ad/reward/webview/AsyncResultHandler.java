/*
 * JS bridge handler that parses a JSON message for a boolean result field and reports it to
 * onResult on the UI thread. handle posts this work instead of doing it inline, so overridden
 * onResult code runs on the UI thread after handle has returned. The JsResult is never answered.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public class AsyncResultHandler implements JsHandler {
    @Override
    public final void handle(final String json, @NonNull final JsResult result) {

        IoUtils.postOnUiThread(new Task() {
            @Override
            public void doTask() {
                // Stays false when the JSON is malformed, so onResult still fires once for each
                // posted message.
                boolean success = false;
                try {
                    ResultInfo resultInfo = new ResultInfo();
                    resultInfo.parseJson(new JSONObject(json));
                    success = resultInfo.result;
                } catch (Exception e) {
                    // unparsable input is reported as false
                }
                onResult(success);
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},244);
    }

    /**
     * Hook for subclasses to receive the parsed flag; the default does nothing.
     */
    public void onResult(final boolean result) {
    }


    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ResultInfo extends BaseModel {
        public boolean result;
    }
}
