// Stand-in for the ad SDK's hub of a reward page's playable: asks its listeners to show or close it.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.core.playable.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardPlayableManager {
    private static final RewardPlayableManager INSTANCE = new RewardPlayableManager();
    private final List<PlayableListener> listeners = new CopyOnWriteArrayList<>();
    private PlayableSource shownSource;

    private RewardPlayableManager() {
    }

    public static RewardPlayableManager getInstance() {
        return INSTANCE;
    }

    public void addPlayableListener(PlayableListener listener) {
        listeners.add(listener);
    }

    public void removePlayableListener(PlayableListener listener) {
        listeners.remove(listener);
    }

    public void showPlayable(PlayableSource source) {
        for (PlayableListener listener : listeners) {
            listener.onShowPlayable(source, null);
        }
    }

    public void notifyPlayableShown(PlayableSource source) {
        shownSource = source;
    }

    /** A click while the playable shows closes it. */
    public void handleClick() {
        shownSource = null;
        for (PlayableListener listener : listeners) {
            listener.onClosePlayable();
        }
    }
}
