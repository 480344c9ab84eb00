// Stand-in for the ad SDK's listener of a page's data requests, by key.
package com.kwad.components.core.webview.jshandler;

public interface JsDataRequestListener {
    void onDataRequest(JsDataRequestHandler handler, String key);
}
