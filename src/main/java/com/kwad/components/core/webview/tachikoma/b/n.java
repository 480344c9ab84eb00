/*
 * Non-final subclass of w that only supplies its key; every other behavior comes from w.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

public class n extends w {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},85);
    }
}
