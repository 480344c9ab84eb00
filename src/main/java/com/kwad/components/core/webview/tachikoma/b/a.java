/*
 * Forwards an ad template's status info through the inherited b, both when the bridge call arrives
 * and whenever an observed Observable reports a new AdStatusInfo.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.util.Observable;
import java.util.Observer;

public final class a extends w implements Observer {
    private AdTemplate mAdTemplate;

    public a(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        super.a(params, callback);
        // Pushes the bound template's current status right after the base handling, not only on
        // later updates.
        b(mAdTemplate.mAdStatusInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},233);
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        // Data of any other type throws ClassCastException here; null is ignored.
        AdStatusInfo adStatusInfo = (AdStatusInfo) data;
        if (adStatusInfo != null) {
            b(adStatusInfo);
        }
    }
}
