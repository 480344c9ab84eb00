/*
 * Bridges a web page and native code by keeping the callback the page passes in, so native code
 * can later push a status back to the page. handleJsCall stores that callback, and
 * sendInitialStatus sends a fixed status string through it, wrapped in a PageStatusResult. The
 * stored callback is the only shared state. handleJsCall must run before sendInitialStatus or
 * nothing is sent, and after onDestroy later sends are ignored.
 */
package com.kwad.components.ad.reward.interaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class PageStatusJsHandler implements JsHandler {

    /**
     * hashCode is appended so log lines from separate instances can be told apart.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, 148) + hashCode();
    /**
     * Holds the latest callback from the page; each handleJsCall replaces it, and it is null
     * before the first call and after onDestroy.
     */
    private JsCallback callback;

    public PageStatusJsHandler() {
        Logger2.d(TAG, StringDecryptKt.decrypt2(new byte[]{}, 236));
    }

    /**
     * A null or empty status returns early, and a status is delivered only while a callback is
     * held.
     */
    private void sendStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (callback != null) {
            final PageStatusResult pageStatusResult = new PageStatusResult();
            pageStatusResult.status = status;
            callback.onSuccess(pageStatusResult);
        }
    }

    @Override
    public final void handleJsCall(String jsonParams, @NonNull JsCallback callback) {
        Logger2.d(TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, 40)).append(callback).toString());
        // jsonParams is not read; a call only registers the callback for later sends.
        this.callback = callback;
    }

    @KsJson
    public static class PageStatusResult extends BaseModel {
        public String status;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 233);
    }

    /**
     * Has no effect until handleJsCall has stored a callback.
     */
    public final void sendInitialStatus() {
        Logger2.d(TAG, StringDecryptKt.decrypt2(new byte[]{}, 134));
        sendStatus(StringDecryptKt.decrypt2(new byte[]{}, 225));
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 155));
        callback = null;
    }
}
