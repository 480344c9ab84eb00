package adsdk.kuaishou.agent.impl;

import com.kwad.sdk.api.KsScene;

import ad.base.controller.AdItem;

/** The Kuaishou ad request of an app request: its ad position (a number) and one ad; null when the position is no number. */
final class KsScenes {
    static KsScene of(AdItem item) {
        try {
            return new KsScene.Builder(Long.parseLong(item.getPosId())).adNum(1).build();
        } catch (NumberFormatException e) {
            item.onLoadFailed("", "bad Kuaishou ad position: " + item.getPosId());
            return null;
        }
    }
}
