// Stand-in for the ad SDK's listener of an H5 app card's button text.
package com.kwad.components.ad.reward.liveSubscribe;

public interface H5CardListener {
    void onButtonTextChanged(String text, int textColor);
}
