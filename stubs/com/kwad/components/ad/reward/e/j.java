// Stand-in for the ad SDK's listener of a reward page's playable under its obfuscated name (see PlayableListener): a(...) when it shows, cA() when it closes, cB() when its page hides.
package com.kwad.components.ad.reward.e;

import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableShowCallback;
import com.kwad.components.core.playable.PlayableSource;

public interface j extends PlayableListener {
    void a(PlayableSource source, n callback);

    void cA();

    void cB();

    @Override
    default void onShowPlayable(PlayableSource source, PlayableShowCallback callback) {
        a(source, callback instanceof n ? (n) callback : null);
    }

    @Override
    default void onClosePlayable() {
        cA();
    }
}
