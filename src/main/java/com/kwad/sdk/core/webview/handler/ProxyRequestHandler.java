/*
 * Forwards a request described by a web page through CardDataRequest and relays the reply to the
 * page. handle parses the params JSON into a ProxyRequest (url, method, params), stores the
 * callback in a field and calls dispatch. If parsing fails, it answers onError(-1, ...) and no
 * request is sent. onDestroy clears the field, and both result paths check it before delivering,
 * so replies that arrive after destroy are dropped.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.request.CardDataRequest;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.ResultCallback;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProxyRequestHandler implements JsHandler {
    /**
     * This field is shared by handle, the anonymous callback in dispatch and onDestroy; null means
     * the handler has been destroyed.
     */
    private ResultCallback callback;

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{}, 17);
    }

    @Override
    public final void handle(String params, @NonNull ResultCallback callback) {
        // The callback is stored before parsing so that the JSONException branch can report
        // through it.
        this.callback = callback;
        ProxyRequest proxyRequest = new ProxyRequest();
        try {
            proxyRequest.parseJson(new JSONObject(params));
            dispatch(proxyRequest);
        } catch (JSONException jsonExce) {
            if (this.callback != null) {
                this.callback.onError(-1,
                        StringDecryptKt.decrypt2(new byte[]{}, 119));
            }
            Logger.printStackTraceOnly(jsonExce);
        }
    }

    private void dispatch(ProxyRequest info) {
        // This snapshot sends each reply to the callback of the call that started the request,
        // even if a later handle replaces the field. Delivery still happens only while the field
        // is non-null.
        final ResultCallback requestCallback = callback;
        new CardDataRequest().send(info, new CardDataRequest.Callback() {
            @Override
            public final void onSuccess(@NonNull WebCardGetDataResponse response) {
                if (callback != null) {
                    requestCallback.onSuccess(response);
                }
            }

            @Override
            public final void onError(int code, String message) {
                if (callback != null) {
                    requestCallback.onError(code, message);
                }
            }
        });
    }

    /**
     * url, method and params are filled by parseJson in handle from the page's JSON, and the whole
     * object is passed to CardDataRequest.send.
     */
    @KsJson
    public static final class ProxyRequest extends BaseModel implements JsonModel {
        public String url;
        public String method;
        public String params;
    }
}
