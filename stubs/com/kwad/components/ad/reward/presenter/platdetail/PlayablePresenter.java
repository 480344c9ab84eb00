// Stand-in for the ad SDK's reward page's playable presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;

public class PlayablePresenter extends RewardBasePresenter {
}
