// Stand-in for the ad SDK's listener of an ad's show and close.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdShow(AdWrapper adWrapper);

    void onAdClose(AdWrapper adWrapper);
}
