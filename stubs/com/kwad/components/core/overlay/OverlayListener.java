// Stand-in for the ad SDK's listener of an overlay view being attached and detached.
package com.kwad.components.core.overlay;

public interface OverlayListener {
    void onAttached();

    void onDetached();
}
