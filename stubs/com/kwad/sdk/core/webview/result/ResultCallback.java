// Stand-in for the ad SDK's ResultCallback: answer channel of a web-page bridge call (see JsCallback).
package com.kwad.sdk.core.webview.result;

public interface ResultCallback extends JsCallback {
}
