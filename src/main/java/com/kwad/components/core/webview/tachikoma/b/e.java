/*
 * Answers a bridge call with a height read from the provider given at construction, wrapped in the
 * nested a, whose toJson writes it under a single key. The provider's jB is annotated @MainThread,
 * so the call is expected on the main thread.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.z;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class e extends w {

    private final b adL;

    public e(b provider) {
        this.adL = provider;
    }

    @Override
    public final void a(String params, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        a result = new a();
        // With no provider the callback is never invoked, so no reply is sent.
        if (adL != null) {
            result.height = adL.jB();
            callback.a(result);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},88);
    }

    @Override
    public final void onDestroy() {

    }

    public static final class a implements b_2 {

        public int height;

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{},51), height);
            return json;
        }
    }

    public interface b {
        @MainThread
        int jB();
    }

}
