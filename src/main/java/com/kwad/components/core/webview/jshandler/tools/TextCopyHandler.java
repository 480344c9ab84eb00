/*
 * Handles a bridge command that copies the "text" field of a JSON argument to the clipboard
 * through ClipboardUtils under a fixed label. The callback is answered synchronously on the
 * calling thread with success or error code -1. The context is held weakly.
 */
package com.kwad.components.core.webview.jshandler.tools;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.kwad.sdk.utils.ClipboardUtils;
import com.xfm.og.GfKj;

import java.lang.ref.WeakReference;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class TextCopyHandler implements BridgeHandler {
    private final WeakReference<Context> contextRef;

    @KsJson
    public static class TextCopyParams extends BaseModel {
        public String text;
    }

    public TextCopyHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void handle(String str, @NonNull CallBackFunction callback) {
        Context context;
        try {
            // When the weak reference is already cleared, context stays null and the handler
            // returns without answering the callback.
            if (this.contextRef.get() != null) {
                context = this.contextRef.get();
            } else {
                context = null;
            }
            if (context != null) {
                TextCopyParams textCopyParams = new TextCopyParams();
                textCopyParams.parseJson(new JSONObject(str));
                // On a successful copy, the early return keeps onError from also firing; a false
                // result reports -1.
                if (ClipboardUtils.copyText(context, GfKj.oooO000(new byte[]{}, 128), textCopyParams.text)) {
                    callback.onSuccess(null);
                    return;
                }
                callback.onError(-1, oooO000.oooO000(new byte[]{}, 142));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void onDestroy() {
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    @NonNull
    public final String getKey() {
        return GfKj.oooO000(new byte[]{}, 153);
    }
}
