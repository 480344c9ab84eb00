// Stand-in for the ad SDK's listener of an ad video view's play.
package com.kwad.sdk.core.video.videoview;

public interface VideoViewController {
}
