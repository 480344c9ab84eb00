/*
 * Replies to every bridge call with the value of com.kwad.sdk.core.config.e.EC(), ignoring params;
 * onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public final class f implements com.kwad.sdk.core.webview.c.a {

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        callback.a(com.kwad.sdk.core.config.e.EC());
    }

    @Override
    public final void onDestroy() {

    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},74);
    }
}
