// Stand-in for the ad SDK's hardware-decoding video player (the player engine is not rebuilt).
package com.kwad.sdk.core.video.player;

public class HardwarePlayer extends AbstractVideoPlayer {
    private final int orientation;
    private boolean complete;

    public HardwarePlayer(int orientation) {
        this.orientation = orientation;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
