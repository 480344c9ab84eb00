// Stand-in for the ad SDK's registry of a page's bridge handlers, by their keys.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.result.JsHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();

    public void register(JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void registerJsHandler(JsHandler handler) {
        register(handler);
    }
}
