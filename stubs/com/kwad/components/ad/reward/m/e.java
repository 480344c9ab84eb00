// Stand-in for the ad SDK's reward video player under its obfuscated name: the SDK's player is not in this build, so it keeps its play state.
package com.kwad.components.ad.reward.m;

public class e {
    public boolean playing;
    public boolean ended;
    public boolean released;

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = !ended && !released;
    }

    public void skipToEnd() {
        ended = true;
        playing = false;
    }

    public void release() {
        released = true;
        playing = false;
    }
}
