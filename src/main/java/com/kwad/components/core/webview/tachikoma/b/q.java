/*
 * Bridge handler whose a and onDestroy have empty bodies; only a is non-final, so a subclass can
 * give the call behavior while keeping this key.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

/**
 * do nothing
 */
public class q implements com.kwad.sdk.core.webview.c.a {


    @Override
    public void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
    }

    @Override
    public final void onDestroy() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},240);
    }
}
