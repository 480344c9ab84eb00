// Stand-in for the ad SDK's the player component as the rest of the SDK sees it.
package com.kwad.components.core.offline.api.player;

public interface AdWaynePlayerComponent {
}
