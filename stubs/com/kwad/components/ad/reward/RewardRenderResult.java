// Stand-in for the ad SDK's ways a reward or full-screen page is rendered: a live template, an image template, the full-screen template, or the native default.
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT, FULLSCREEN_TK, TK_IMAGE, LIVE_TK
}
