// Stand-in for the ad SDK's reward page's dialog presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.dialog;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.page.BackPressHandleResult;

public class DialogPresenter extends RewardBasePresenter {
    /** The page's back key: this presenter does not take it. */
    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
