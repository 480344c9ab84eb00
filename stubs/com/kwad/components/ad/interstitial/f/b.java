// Stand-in for the ad SDK's base of the interstitial page's presenters under its obfuscated name: J() is its bind step, jS the page's caller context.
package com.kwad.components.ad.interstitial.f;

import com.kwad.sdk.mvp.Presenter;

public abstract class b extends Presenter {
    protected c jS;

    @Override
    public void onBind() {
        super.onBind();
        J();
    }

    public void J() {
        jS = (c) getCallerContext();
    }
}
