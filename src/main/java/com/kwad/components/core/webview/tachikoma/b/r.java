package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class r implements com.kwad.sdk.core.webview.c.a {

    public void a(com.kwad.components.core.webview.tachikoma.c.s jsonParams) {

    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.components.core.webview.tachikoma.c.s jsonParams = new com.kwad.components.core.webview.tachikoma.c.s();
        try {
            final JSONObject jsonObject = new JSONObject(params);
            jsonParams.parseJson(jsonObject);
            a(jsonParams);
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
        return StringDecryptKt.decrypt2(new byte[]{},240);
    }
}
