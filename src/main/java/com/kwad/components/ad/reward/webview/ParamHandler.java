/*
 * JS bridge handler that answers every request with the fixed integer given at construction. The
 * value is wrapped in a TachikomaIntInfo and sent back through the JsResult, and the incoming
 * params are ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntInfo;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;
import com.xfm.og.StringDecoder;

public final class ParamHandler implements JsHandler {
    private int value;

    public ParamHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        // A new info object is built on each call, so no two responses share an instance.
        TachikomaIntInfo intInfo = new TachikomaIntInfo();
        intInfo.value = value;
        result.sendResult(intInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},119);
    }

    @Override
    public final void onDestroy() {

    }
}
