package sdk.ad.overlay.model;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

/**
 * The ad core's side of the bridge (com.velmetro.AdManager): opens the ads it is asked to, and keeps the last
 * cold-splash result and the last load result for the core to read.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public boolean initialized;
    public int splashStatus = -1;
    public int splashCode;
    public int loadResult = -1;
    public String loadParams;
    public AdItem loadTarget;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void openAD(String json) {
        OverlayAdManager.getInstance().openAdByParams(json);
    }

    public void coldSplashOpenResult(int status, int code) {
        splashStatus = status;
        splashCode = code;
    }

    public void onLoadEnd(int result, String params, AdItem target) {
        loadResult = result;
        loadParams = params;
        loadTarget = target;
    }
}
