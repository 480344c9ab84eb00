// Stand-in for the ad SDK's video player interface (the player engine is not rebuilt).
package com.kwad.sdk.core.video.player;

public interface VideoPlayer {
    /** 1 for the software (system media) player, 2 for the hardware-decoding player. */
    int getMediaPlayerType();
}
