// Stand-in for the ad SDK's page status bridge handler under its obfuscated name (see JsPageStatusHandler): its status model and its listener.
package com.kwad.components.core.webview.jshandler;

public class as {
    public interface b {
        void a(a statusInfo);
    }

    public static class a extends JsPageStatusHandler.JsStatusInfo {
    }
}
