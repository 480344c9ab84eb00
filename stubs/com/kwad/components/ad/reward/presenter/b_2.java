// Stand-in for the ad SDK's base of the reward page's presenters under its obfuscated name: J() is its bind step, qV the page's caller context.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.g_2;
import com.kwad.sdk.core.response.model.AdTemplate;

public class b_2 extends RewardBasePresenter {
    protected g_2 qV;
    protected AdTemplate mAdTemplate;

    @Override
    public void onBind() {
        super.onBind();
        J();
    }

    public void J() {
        qV = (g_2) getCallerContext();
        mAdTemplate = qV.mAdTemplate;
    }
}
