// Stand-in for the ad SDK's JsCallListener: only the members that this project's kwad code calls.
package com.kwad.sdk.core.webview.handler.callback;

public class JsCallListener {
}
