// Stand-in for the ad SDK's PlayableListener whose callbacks default to doing nothing.
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public class PlayableListenerAdapter implements PlayableListener {
    @Override
    public void onShowPlayable(PlayableSource source, PlayableShowCallback callback) {
    }

    @Override
    public void onClosePlayable() {
    }
}
