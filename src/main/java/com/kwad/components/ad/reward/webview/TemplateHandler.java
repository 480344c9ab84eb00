/*
 * Bridge that pushes a TachikomaSceneInfo to the script side; dispatch simply forwards it through
 * TachikomaBridge.send under this handler's key.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

public final class TemplateHandler extends TachikomaBridge {

    public final void dispatch(final TachikomaSceneInfo sceneInfo) {
        super.send(sceneInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},96);
    }
}
