// Stand-in for the ad SDK's template bridge handler of a reward page's events under its obfuscated name: reads each call's event and tells its listener.
package com.kwad.components.ad.reward.c;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.c.c;

import org.json.JSONObject;

public class f implements com.kwad.sdk.core.webview.c.a {
    private final d listener;

    public f(d listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "rewardEvent";
    }

    @Override
    public void a(String params, @NonNull c callback) {
        b event = new b();
        try {
            event.parseJson(new JSONObject(params));
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.a(event);
        }
    }

    @Override
    public void onDestroy() {
    }
}
