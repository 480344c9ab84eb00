// Stand-in for the ad SDK's listener of a video's play progress (its callback defaults to doing nothing).
package com.kwad.components.core.video;

public class MediaPlayProgressListener {
    public void onMediaPlayProgress(long duration, long currentPosition) {
    }
}
