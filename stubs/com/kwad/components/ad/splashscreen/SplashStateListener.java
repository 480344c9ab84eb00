// Stand-in for the ad SDK's listener of a splash page's state changes.
package com.kwad.components.ad.splashscreen;

public interface SplashStateListener {
    void onStateChanged(int state);
}
