/*
 * Pushes play state out through the inherited b via aX. On each bridge call it runs the base
 * handling and then tells the registered listener, passing this handler so the listener can call
 * aX.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.xfm.og.StringDecoder;

public final class h extends w {

    private a adN;

    public final void a(a listener) {
        this.adN = listener;
    }

    // 1 when playing, 2 otherwise
    public final void aX(boolean playing) {
        b ps = new b();
        ps.adO = playing ? 1 : 2;
        b(ps);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},201);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops later bridge calls from reaching it after destroy.
        adN = null;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        super.a(params, callback);
        if (adN != null) {
            adN.a(this);
        }
    }

    public interface a {
        void a(h handler);
    }

    @KsJson
    public static class b extends com.kwad.sdk.core.response.a.a {
        public int adO;
    }
}
