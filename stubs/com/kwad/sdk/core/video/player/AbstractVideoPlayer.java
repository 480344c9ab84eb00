// Stand-in for the ad SDK's base video player (the player engine is not rebuilt).
package com.kwad.sdk.core.video.player;

public abstract class AbstractVideoPlayer implements VideoPlayer {
}
