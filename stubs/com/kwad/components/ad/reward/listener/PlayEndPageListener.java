// Stand-in for the ad SDK's listener told when the reward page's end page shows.
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    void onPlayEndPageShow();
}
