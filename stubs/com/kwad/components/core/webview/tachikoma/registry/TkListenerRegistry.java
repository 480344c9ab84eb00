// Stand-in for the ad SDK's registry of template load listeners (the template engine that tells them is not in this build).
package com.kwad.components.core.webview.tachikoma.registry;

import com.kwad.components.core.webview.tachikoma.listener.TkLoadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TkListenerRegistry {
    private static final TkListenerRegistry INSTANCE = new TkListenerRegistry();
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();

    public static TkListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(TkLoadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TkLoadListener listener) {
        listeners.remove(listener);
    }
}
