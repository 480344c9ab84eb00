// Stand-in for the ad SDK's push-style bridge handler base (obfuscated name): keeps the page's last callback and sends models to it.
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.webview.c.c;

public abstract class w implements com.kwad.sdk.core.webview.c.a {
    private c callback;

    @Override
    public void a(String params, @NonNull c callback) {
        this.callback = callback;
    }

    /** Sends a model to the page, when the page has called in. */
    public void b(b_2 model) {
        c target = callback;
        if (target != null) {
            target.a(model);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
