// Stand-in for the ad SDK's listener of a click on a reward page's tail frame: true when the click was on its button.
package com.kwad.components.ad.reward.widget.tailframe;

public interface b {
    void O(boolean onButton);
}
