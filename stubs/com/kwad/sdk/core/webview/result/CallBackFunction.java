// Stand-in for the ad SDK's answer channel of a tool bridge call: a JSON result or an error.
package com.kwad.sdk.core.webview.result;

public interface CallBackFunction extends JsCallback {
}
