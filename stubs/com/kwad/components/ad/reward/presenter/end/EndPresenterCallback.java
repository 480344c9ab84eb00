// Stand-in for the ad SDK's callback of the reward page's end presenters: told when the video's play ends.
package com.kwad.components.ad.reward.presenter.end;

public interface EndPresenterCallback {
    void onPlayEnd();
}
