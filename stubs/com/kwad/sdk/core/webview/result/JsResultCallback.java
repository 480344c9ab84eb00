// Stand-in for the ad SDK's answer channel of a template bridge call (see JsCallback).
package com.kwad.sdk.core.webview.result;

public interface JsResultCallback extends JsCallback {
}
