// Stand-in for the ad SDK's template bridge handler of the day's open-app reward count under its obfuscated name (a push-style handler, see tachikoma.b.w).
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

public class c_2 extends com.kwad.components.core.webview.tachikoma.b.w {
    @NonNull
    @Override
    public String getKey() {
        return "openAppRewardCount";
    }
}
