package ad.banner.overlay;

import org.json.JSONObject;

import ads.bridge.core.AdSdkManager;
import app.config.xml.RemoteConfig;

/** What the ad views read of the remote ad config: its values by name and the banner size type. */
final class AdConfig {

    private AdConfig() {
    }

    /** A value of the remote ad config, or "" when there is none. */
    static String getConfigString(String key) {
        RemoteConfig config = AdSdkManager.getInstance().getAdConfig();
        if (config == null || config.getRawJson() == null) {
            return "";
        }
        try {
            return new JSONObject(config.getRawJson()).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /** The size type of the banner ads, from the ad config; 0 when it names none. */
    static int getScreenType() {
        try {
            return Integer.parseInt(getConfigString("screen_type"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
