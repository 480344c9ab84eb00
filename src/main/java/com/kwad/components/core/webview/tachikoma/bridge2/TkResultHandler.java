/*
 * Turns a web-side result call into a ResultInfo carrying an error code, an error message and a
 * status, and passes it to the single listener set through setCallback. handleJsCall builds and
 * parses a new ResultInfo for each call. onDestroy clears the listener, after which incoming calls
 * are ignored without being parsed.
 */
package com.kwad.components.core.webview.tachikoma.bridge2;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.ksad.json.annotation.KsJson;
import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkResultHandler implements JsHandler {

    private ResultListener callback;

    public interface ResultListener {
        void onResult(ResultInfo resultInfo);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (this.callback != null) {
            ResultInfo resultInfo = new ResultInfo();
            try {
                resultInfo.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Reached through finally, so malformed JSON still produces a callback: if the
                // JSONObject cannot be built, errorCode, errorMsg and status keep their defaults
                // of 0, null and 0.
                this.callback.onResult(resultInfo);
            }
        }
    }

    public final void setCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 138);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void onDestroy() {
        this.callback = null;
    }

    @KsJson
    public static class ResultInfo extends BaseModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
