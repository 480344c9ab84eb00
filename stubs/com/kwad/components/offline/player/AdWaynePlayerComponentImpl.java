// Stand-in for the ad SDK's the loaded player offline component, registered as the SDK's player component.
package com.kwad.components.offline.player;

import com.kwad.components.core.offline.api.player.AdWaynePlayerComponent;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public class AdWaynePlayerComponentImpl implements AdWaynePlayerComponent {
    private final IAdWaynePlayerOfflineCompo player;

    public AdWaynePlayerComponentImpl(IAdWaynePlayerOfflineCompo player) {
        this.player = player;
    }

    public IAdWaynePlayerOfflineCompo getPlayer() {
        return player;
    }
}
