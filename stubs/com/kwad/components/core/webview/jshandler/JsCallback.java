// Stand-in for the ad SDK's JsCallback: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

public class JsCallback {
}
