// Stand-in for the ad SDK's JsBindings: only the members that this project's kwad code calls.
package com.kwad.sdk.core.webview;

public class JsBindings {
}
