/*
 * Parses each bridge call's params into a c.t model and hands it to a listener set through a(a).
 * The callback is never used, and onDestroy clears the listener.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class s implements com.kwad.sdk.core.webview.c.a {

    private a adV;

    public final void a(a listener) {
        this.adV = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},94);
    }

    @Override
    public final void onDestroy() {
        adV = null;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        // Checking the listener first skips parsing entirely when no one would receive the model,
        // including after onDestroy.
        if (adV != null) {
            com.kwad.components.core.webview.tachikoma.c.t model = new com.kwad.components.core.webview.tachikoma.c.t();
            try {
                final JSONObject jsonObject = new JSONObject(params);
                model.parseJson(jsonObject);
                // Reached only when params parse as JSON; on JSONException the listener is not
                // called.
                adV.a(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface a {
        void a(com.kwad.components.core.webview.tachikoma.c.t model);
    }
}
