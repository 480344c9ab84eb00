// Stand-in for the ad SDK's base of a video page's live ad presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.overlay;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.page.BackPressHandleResult;

public class BaseLivePresenter extends RewardBasePresenter {
    /** The page's back key: this presenter does not take it. */
    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
