// Stand-in for the ad SDK's PlayEndPageListener whose callback defaults to doing nothing.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEndPageShow() {
    }
}
