// Stand-in for the ad SDK's template mute bridge call under its obfuscated name (see MuteHandler): keeps the last mute state it was handed for the page.
package com.kwad.components.core.webview.tachikoma.bridge2;

import com.kwad.components.core.webview.tachikoma.model.n;

public class o extends MuteHandler {
    private n lastState;

    public void c(n state) {
        lastState = state;
    }
}
