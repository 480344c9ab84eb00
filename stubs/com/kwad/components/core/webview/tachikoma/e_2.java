// Stand-in for the ad SDK's template bridge handler of the video's sound state under its obfuscated name (a push-style handler, see tachikoma.b.w).
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

public class e_2 extends com.kwad.components.core.webview.tachikoma.b.w {
    @NonNull
    @Override
    public String getKey() {
        return "soundState";
    }
}
