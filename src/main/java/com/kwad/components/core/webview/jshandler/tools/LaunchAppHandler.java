/*
 * Handles a bridge command that starts one fixed activity component with a boolean extra and an
 * action set. The result is reported through the callback as success or error code -1. The context
 * is held weakly, so the handler never keeps it alive.
 */
package com.kwad.components.core.webview.jshandler.tools;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.xfm.og.GfKj;

import java.lang.ref.WeakReference;

import app.util.crypto.oooO000;

public final class LaunchAppHandler implements BridgeHandler {
    private final WeakReference<Context> contextRef;

    public LaunchAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"WrongConstant"})
    private static boolean launchApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(oooO000.oooO000(new byte[]{}, 118), GfKj.oooO000(new byte[]{}, 4)));
            intent.putExtra(oooO000.oooO000(new byte[]{}, 163), true);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(335544320);
            intent.setAction(oooO000.oooO000(new byte[]{}, 169));
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void handle(String str, @NonNull CallBackFunction callback) {
        // When the context has been collected, nothing is launched and the callback is never
        // invoked.
        if (this.contextRef.get() != null) {
            boolean launched = launchApp(this.contextRef.get());
            // The callback is checked for null despite its annotation, so a missing callback still
            // lets the launch happen.
            if (callback != null) {
                if (launched) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(-1, GfKj.oooO000(new byte[]{}, 206));
                }
            }
        }
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void onDestroy() {
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    @NonNull
    public final String getKey() {
        return oooO000.oooO000(new byte[]{}, 56);
    }
}
