// Stand-in for the ad SDK's listener of a template's key question under its obfuscated name: the handler asks, the listener answers through it.
package com.kwad.components.core.webview.jshandler;

public interface p {
    void a(j handler, String key);
}
