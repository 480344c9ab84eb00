// Stand-in for the ad SDK's video module of a reward page: the SDK's player is not in this build, so it keeps the play state and the progress listeners.
package com.kwad.components.ad.reward.video;

import com.kwad.components.core.video.MediaPlayProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardVideoPlayModule {
    private final List<MediaPlayProgressListener> listeners = new CopyOnWriteArrayList<>();
    private boolean paused;
    private boolean interactSuccess;

    public void addMediaPlayListener(MediaPlayProgressListener listener) {
        listeners.add(listener);
    }

    public void removeMediaPlayListener(MediaPlayProgressListener listener) {
        listeners.remove(listener);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The page's interaction succeeded. */
    public void onInteractSuccess() {
        interactSuccess = true;
    }
}
