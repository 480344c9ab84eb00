// Stand-in for the ad SDK's listener told when the overlay on screen is dismissed.
package com.kwad.components.core.dialog.overlay;

public interface OverlayListener {
    void onDismiss();
}
