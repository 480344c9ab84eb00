/*
 * Parses the call's params as JSON into a tachikoma.c.g model and hands it to the subclass's
 * abstract a(g); the callback is never used.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class d implements com.kwad.sdk.core.webview.c.a {

    public abstract void a(com.kwad.components.core.webview.tachikoma.c.g modelInfo);

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.components.core.webview.tachikoma.c.g modelInfo = new com.kwad.components.core.webview.tachikoma.c.g();
        try {
            final JSONObject jsonObject = new JSONObject(params);
            modelInfo.parseJson(jsonObject);
            // Not reached when params are not valid JSON; the JSONException is printed and nothing
            // is passed on.
            a(modelInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},0);
    }
}
