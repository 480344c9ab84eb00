// Stand-in for the ad SDK's listener of the reward page's action bar under its obfuscated name (see ShowActionBarListener).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface a extends ShowActionBarListener {
    void a(RewardActionBarControl.ShowActionBarResult result, View view);

    @Override
    default void onShowActionBar(RewardActionBarControl.ShowActionBarResult result, View view) {
        a(result, view);
    }
}
