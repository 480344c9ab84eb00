// Stand-in for the ad SDK's listener of a reward page's end page under its obfuscated name (see PlayEndPageListener): cn() is told when the end page shows.
package com.kwad.components.ad.reward.e;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;

public interface g extends PlayEndPageListener {
    void cn();

    @Override
    default void onPlayEndPageShow() {
        cn();
    }
}
