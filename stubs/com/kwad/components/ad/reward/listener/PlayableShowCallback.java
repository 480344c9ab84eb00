// Stand-in for the ad SDK's callback told that a playable could not be shown.
package com.kwad.components.ad.reward.listener;

public interface PlayableShowCallback {
    void onPlayableUnavailable();
}
