// Stand-in for the ad SDK's listener of a reward page's sound switch under its obfuscated name.
package com.kwad.components.core.webview.tachikoma.f;

public interface a {
    void jz();
}
