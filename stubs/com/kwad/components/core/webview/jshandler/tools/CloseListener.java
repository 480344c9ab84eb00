// Stand-in for the ad SDK's listener of the web page's close call.
package com.kwad.components.core.webview.jshandler.tools;

public interface CloseListener {
    void onClose();
}
