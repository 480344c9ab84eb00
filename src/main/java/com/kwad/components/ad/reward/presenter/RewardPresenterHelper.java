// Stand-in for the ad SDK's reward page helpers.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardPresenter;

public final class RewardPresenterHelper {
    private RewardPresenterHelper() {
    }

    /** The video's play is done: the page moves on to its end player. */
    public static void onPlayCompleted(AdRewardPresenter presenter) {
        if (presenter != null) {
            presenter.skipToEndPlayer(null);
        }
    }

    /** Ends the video and moves on to the end player. */
    public static void endPlayWithDelay(AdRewardPresenter presenter) {
        if (presenter != null) {
            presenter.skipToEndPlayer(null);
        }
    }
}
