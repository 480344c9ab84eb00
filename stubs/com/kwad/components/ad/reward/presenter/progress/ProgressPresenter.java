// Stand-in for the ad SDK's reward page's progress presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.progress;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;

public class ProgressPresenter extends RewardBasePresenter {
}
