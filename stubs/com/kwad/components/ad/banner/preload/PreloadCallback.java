// Stand-in for the ad SDK's callback of a banner video preload.
package com.kwad.components.ad.banner.preload;

public interface PreloadCallback {
    void onPreloadSuccess();

    void onPreloadFailed();
}
