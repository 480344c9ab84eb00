// Stand-in for the ad SDK's root presenter of the reward page, under which its presenters are added.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.mvp.Presenter;

public class RewardRootPresenter extends Presenter {
}
