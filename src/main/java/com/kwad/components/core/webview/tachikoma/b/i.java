/*
 * Parses each bridge call's params into a com.kwad.sdk.core.webview.d.b.a and hands it to the
 * listener given at construction; the callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class i implements com.kwad.sdk.core.webview.c.a {
    private a adP;

    public i(a listener) {
        this.adP = listener;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.sdk.core.webview.d.b.a response = new com.kwad.sdk.core.webview.d.b.a();
        try {
            JSONObject data = new JSONObject(params);
            response.parseJson(data);
        } catch (JSONException e) {
            com.kwad.sdk.core.d.c.printStackTrace(e);
        }
        // Unlike the other parsing handlers here, the listener is called even after a
        // JSONException, and then receives a model that is partly or wholly unfilled.
        if (adP != null) {
            adP.a(response);
        }
    }

    @Override
    public final void onDestroy() {

    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},171);
    }

    public interface a {
        void a(com.kwad.sdk.core.webview.d.b.a model);
    }
}
