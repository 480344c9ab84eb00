// Stand-in for the ad SDK's listener told when the reward page's action bar shows.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface ShowActionBarListener {
    void onShowActionBar(RewardActionBarControl.ShowActionBarResult result, View view);
}
