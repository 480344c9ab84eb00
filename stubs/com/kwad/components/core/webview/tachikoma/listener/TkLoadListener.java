// Stand-in for the ad SDK's listener of a template (Tachikoma) page's load: it failed, or it loaded and rendered in the given times.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkLoadListener {
    void onTkLoadFailed(String identity);

    void onTkLoadSuccess(String identity, long loadCost, long renderCost, long totalCost);
}
