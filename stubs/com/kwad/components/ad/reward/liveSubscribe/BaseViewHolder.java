// Stand-in for the ad SDK's base of a reward page's cards: a root view bound to the live card params.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.ViewGroup;

public class BaseViewHolder {
    protected ViewGroup rootView;

    public void bind(LiveEndParams liveEndParams) {
        onBind(liveEndParams);
    }

    public void onBind(LiveEndParams liveEndParams) {
    }

    public void onUnbind() {
    }

    public ViewGroup getContentView() {
        return rootView;
    }
}
