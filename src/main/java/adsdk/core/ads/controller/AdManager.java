package adsdk.core.ads.controller;

import android.app.Activity;

import ad.base.controller.AdItem;
import ads.bridge.core.AdSdkManager;

/** The overlay's view of the ad SDK layer: the activity ads show over, and the requests it drops. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return AdSdkManager.getInstance().getLastActivity();
    }

    /** A request was dropped: its loaded native ad is forgotten. */
    public void onDiscard(AdItem item) {
        ProxyManager.getInstance().resetState(item.getId());
    }
}
