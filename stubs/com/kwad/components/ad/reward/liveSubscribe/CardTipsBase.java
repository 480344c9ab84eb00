// Stand-in for the ad SDK's base of a reward page's tip cards: a card inflated from a stub in the page.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class CardTipsBase extends BaseViewHolder {
    /** Inflates the card's stub, when there is one, and finds the card's root. */
    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        if (parent == null) {
            return;
        }
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
        View root = parent.findViewById(rootId);
        if (root instanceof ViewGroup) {
            rootView = (ViewGroup) root;
        }
    }

    /** Lays the card out for the screen's orientation. */
    public void adjustForOrientation(boolean isLandscape) {
    }

    public ViewGroup getRootView() {
        return rootView;
    }
}
