/*
 * Bridge that forwards a TachikomaInfo3 object to the script side under its key; dispatch is a
 * thin typed wrapper over TachikomaBridge.send.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;

public final class ProgressHandler extends TachikomaBridge {

    public final void dispatch(final TachikomaInfo3 tkInfo) {
        super.send(tkInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},232);
    }
}
