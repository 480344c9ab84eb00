// Stand-in for the ad SDK's overlay manager: the SDK's overlays are not in this build, so none shows.
package com.kwad.components.core.dialog.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private final List<OverlayListener> listeners = new CopyOnWriteArrayList<>();

    private OverlayManager() {
    }

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }

    public void addListener(OverlayListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }
}
