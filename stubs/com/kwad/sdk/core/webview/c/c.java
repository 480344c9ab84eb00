// Stand-in for the ad SDK's answer channel of a bridge call under its obfuscated name: a JSON result or an error.
package com.kwad.sdk.core.webview.c;

import com.kwad.sdk.core.b_2;

public interface c {
    void a(b_2 result);

    void onError(int code, String message);
}
