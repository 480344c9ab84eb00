// Stand-in for the ad SDK's full-screen page's template card presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.fullscreen.presenter.card;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;

public class TemplateCardPresenter extends RewardBasePresenter {
}
