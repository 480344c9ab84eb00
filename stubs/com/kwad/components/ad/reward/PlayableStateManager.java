// Stand-in for the ad SDK's registry of listeners of the playable state (the SDK's playable, which tells them, is not in this build).
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayableStateManager {
    private static final PlayableStateManager INSTANCE = new PlayableStateManager();
    private final List<PlayableStateListener> listeners = new CopyOnWriteArrayList<>();

    private PlayableStateManager() {
    }

    public static PlayableStateManager getInstance() {
        return INSTANCE;
    }

    public void addListener(PlayableStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableStateListener listener) {
        listeners.remove(listener);
    }
}
