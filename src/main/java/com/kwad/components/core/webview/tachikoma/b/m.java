/*
 * Wraps an int into the oh field of a c.v model and sends it through the inherited b; the bridge
 * call itself only runs the base handling.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public final class m extends w {

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        super.a(params, callback);
    }

    public final void aQ(int value) {
        com.kwad.components.core.webview.tachikoma.c.v info = new com.kwad.components.core.webview.tachikoma.c.v();
        info.oh = value;
        super.b(info);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},87);
    }
}
