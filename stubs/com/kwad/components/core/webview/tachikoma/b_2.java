// Stand-in for the ad SDK's template bridge handler that asks to open the ad's app, under its obfuscated name: tells its listener of each call.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.c.c;

public class b_2 implements com.kwad.sdk.core.webview.c.a {
    private final a listener;

    public interface a {
        void ed();
    }

    public b_2(a listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "openApp";
    }

    @Override
    public void a(String params, @NonNull c callback) {
        if (listener != null) {
            listener.ed();
        }
    }

    @Override
    public void onDestroy() {
    }
}
