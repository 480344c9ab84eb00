// Stand-in for the ad SDK's registry of a page's bridge handlers under its obfuscated name (see ComponentRegistry): handlers of the obfuscated bridge type, by their keys.
package com.kwad.sdk.components;

import java.util.LinkedHashMap;
import java.util.Map;

public class t extends ComponentRegistry {
    private final Map<String, com.kwad.sdk.core.webview.c.a> bridgeHandlers = new LinkedHashMap<>();

    public void c(com.kwad.sdk.core.webview.c.a handler) {
        bridgeHandlers.put(handler.getKey(), handler);
    }
}
