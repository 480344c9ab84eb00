// Stand-in for the ad SDK's listener of a reward page's playable: asked to show it, or told it closed.
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableListener {
    void onShowPlayable(PlayableSource source, PlayableShowCallback callback);

    void onClosePlayable();
}
