/*
 * Bridge handler that ignores params and the callback and just runs jw, an empty public hook a
 * subclass can override to react to the call.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public class c implements com.kwad.sdk.core.webview.c.a {

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        jw();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},79);
    }

    @Override
    public final void onDestroy() {
    }

    public void jw() {
    }

}
