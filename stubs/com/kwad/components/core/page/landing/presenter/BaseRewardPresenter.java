// Stand-in for the ad SDK's BaseRewardPresenter: a landing-page presenter whose caller context is the page caller.
package com.kwad.components.core.page.landing.presenter;

import com.kwad.sdk.mvp.Presenter;

public class BaseRewardPresenter extends Presenter {
    protected RewardPageCaller mCaller;

    @Override
    public void onBind() {
        super.onBind();
        Object caller = getCallerContext();
        if (caller instanceof RewardPageCaller) {
            mCaller = (RewardPageCaller) caller;
        }
    }
}
