/*
 * Handles a JavaScript bridge command that tells a CloseListener to close. The call is posted to
 * the UI thread, and the listener is dropped in onDestroy, so any call arriving after destruction
 * does nothing.
 */
package com.kwad.components.core.webview.jshandler.tools;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.kwad.sdk.utils.IoUtils;

import app.util.crypto.oooO000;

public final class CloseHandler implements BridgeHandler {
    private CloseListener handler;

    public CloseHandler(CloseListener listener) {
        this.handler = listener;
    }

    /**
     * Static accessor that the anonymous Runnable in handle uses to read the listener field.
     */
    public static CloseListener getCloseListener(CloseHandler closeHandler) {
        return closeHandler.handler;
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    @NonNull
    public final String getKey() {
        return oooO000.oooO000(new byte[]{}, 134);
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void onDestroy() {
        this.handler = null;
    }

    @Override // com.kwad.sdk.core.webview.result.BridgeHandler
    public final void handle(String str, @NonNull CallBackFunction callback) {
        IoUtils.runOnUiThread(new Runnable() {
            public final void run() {
                // The null check runs on the UI thread at execution time, so a close request
                // queued just before onDestroy is skipped.
                if (CloseHandler.getCloseListener(CloseHandler.this) != null) {
                    CloseHandler.getCloseListener(CloseHandler.this).onClose();
                }
            }
        });
    }
}
