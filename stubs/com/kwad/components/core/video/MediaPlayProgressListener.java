// Stand-in for the ad SDK's listener of a video's play progress.
package com.kwad.components.core.video;

public interface MediaPlayProgressListener {
    void onMediaPlayProgress(long duration, long currentPosition);
}
