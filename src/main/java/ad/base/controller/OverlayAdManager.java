package ad.base.controller;

import adsdk.core.ads.controller.ActivityTracker;
import app.core.singleton.SingletonBase;

/** The overlay ad manager under the name its callers import: ActivityTracker does the work. */
public class OverlayAdManager extends ActivityTracker {

    public static OverlayAdManager getInstance() {
        return (OverlayAdManager) SingletonBase.getInstance(OverlayAdManager.class);
    }

    public static OverlayAdManager getInstance6() {
        return getInstance();
    }
}
