// Stand-in for the ad SDK's web-page bridge handler under its obfuscated name: named by its key, it answers a call's JSON params through a callback.
package com.kwad.sdk.core.webview.c;

import androidx.annotation.NonNull;

public interface a {
    @NonNull
    String getKey();

    void a(String params, @NonNull c callback);

    void onDestroy();
}
