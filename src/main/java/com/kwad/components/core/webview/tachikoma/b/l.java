/*
 * Gives callers a typed a(c.b) that forwards the model to the inherited b; apart from its key, the
 * class adds nothing else.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public final class l extends w {

    public final void a(com.kwad.components.core.webview.tachikoma.c.b model) {
        super.b(model);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},136);
    }
}
