// Stand-in for the ad SDK's listener of a page's playable state: the card over the video shows or hides, or the playable tells of an event.
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void onCardShow();

    void onCardHide();

    void onPlayableEvent(PlayableSource playableSource, PlayableExtra extra);
}
