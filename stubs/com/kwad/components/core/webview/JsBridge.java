// Stand-in for the ad SDK's JsBridge: the object a web page calls through; it keeps the page's handlers by their keys.
package com.kwad.components.core.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.webview.result.JsHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsBridge {
    private final WebView webView;
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();
    private final Map<String, JsHandler> extraHandlers = new LinkedHashMap<>();

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    /** Handlers of the data that the page asks for besides its calls. */
    public void registerExtraHandler(JsHandler handler) {
        extraHandlers.put(handler.getKey(), handler);
    }

    public void destroy() {
        for (JsHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        for (JsHandler handler : extraHandlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        extraHandlers.clear();
    }
}
