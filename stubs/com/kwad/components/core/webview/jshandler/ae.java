// Stand-in for the ad SDK's screen size bridge handler under its obfuscated name: the size in dp the page is told (see JsLandingHandler.SizeInfo).
package com.kwad.components.core.webview.jshandler;

public class ae {
    public static class a extends JsLandingHandler.SizeInfo {
    }
}
