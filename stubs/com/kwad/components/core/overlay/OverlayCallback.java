// Stand-in for the ad SDK's OverlayCallback: what an overlay view calls to go away.
package com.kwad.components.core.overlay;

public interface OverlayCallback {
    void dismiss();
}
