// Stand-in for the ad SDK's reward page's interaction end presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.interaction;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;

public class InteractionEndPresenter extends RewardBasePresenter {
}
