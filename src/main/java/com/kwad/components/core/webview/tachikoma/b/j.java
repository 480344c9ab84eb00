/*
 * Parses the call's params as JSON into a c.o model and passes it to a(c.o), which does nothing
 * here unless a subclass overrides it.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class j implements com.kwad.sdk.core.webview.c.a {

    public void a(com.kwad.components.core.webview.tachikoma.c.o params) {
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.components.core.webview.tachikoma.c.o pageParams = new com.kwad.components.core.webview.tachikoma.c.o();
        try {
            final JSONObject jsonObject = new JSONObject(params);
            pageParams.parseJson(jsonObject);
            // Skipped on invalid JSON; the exception is printed and the callback is never used.
            a(pageParams);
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
        return StringDecoder.decode(new byte[]{},45);
    }
}
