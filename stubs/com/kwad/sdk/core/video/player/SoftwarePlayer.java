// Stand-in for the ad SDK's software-decoding video player (the player engine is not rebuilt).
package com.kwad.sdk.core.video.player;

public class SoftwarePlayer extends AbstractVideoPlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
