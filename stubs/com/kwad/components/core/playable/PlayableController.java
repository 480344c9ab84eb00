// Stand-in for the ad SDK's playable (mini-game) page controller: its page is not in this build, so it is never ready; it keeps its listeners and shown state.
package com.kwad.components.core.playable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<JsPageStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();
    private JsPageStatusHandler.StatusListener pageStatusListener;
    private KsAdWebView.PageEventListener pageListener;
    private AdTemplate adTemplate;
    private long loadTime = -1;
    private boolean showing;

    public void init(AdTemplate adTemplate, AdBaseFrameLayout rootContainer, ApkDownloadHelper apkDownloadHelper) {
        this.adTemplate = adTemplate;
    }

    /** Starts loading the playable page. */
    public void load() {
        loadTime = System.currentTimeMillis();
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isPlayableReady() {
        return false;
    }

    public void show(PlayableSource source) {
        showing = true;
    }

    public void hide() {
        showing = false;
    }

    public void release() {
        showing = false;
        loadTime = -1;
    }

    public void setPageStatusListener(JsPageStatusHandler.StatusListener listener) {
        pageStatusListener = listener;
    }

    public void setPageListener(KsAdWebView.PageEventListener listener) {
        pageListener = listener;
    }

    public void addListener(JsPageStatusHandler.StatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(JsPageStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }
}
