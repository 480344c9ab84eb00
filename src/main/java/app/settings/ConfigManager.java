/*
 * Shared instance, obtained through SingletonBase, that passes lookups to an AssetConfigReader.
 * The reader is created from AdSdkManager's context when the manager is constructed. Each accessor
 * returns "" (or false for isEnabled) while the reader is null, instead of calling it.
 */
package app.settings;

import android.content.Context;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.AssetConfigReader;
import app.core.singleton.SingletonBase;

public class ConfigManager extends SingletonBase {
    public AssetConfigReader config = null;
    public static ConfigManager getShared() {
        return (ConfigManager) ConfigManager.getInstance(ConfigManager.class);
    }
    /**
     * AdSdkManager must already provide a context when this first runs, because the reader is
     * fetched only here and never again.
     */
    public ConfigManager() {
        config = AssetConfigReader.getInstance(AdSdkManager.getInstance4().getContext());
    }

    public String getString(String key, boolean zoo) {
        return config == null ? "" : config.lookup(key, zoo);
    }
    public String getStringByKeys(String key, String prefixedKey, String dValue) {
        return config == null ? "" : config.findMatch(key, prefixedKey, dValue);
    }
    public String getValue(String k) {
        return config == null ? "" : config.resolve(k);
    }

    public boolean isEnabled(Context context, String key) {
        return config == null ? false : config.hasAsset(context, key);
    }

    public String getStringOr(String ad, String defaultPlatform) {
        return config == null ? "" : config.findValueContaining(ad, defaultPlatform);
    }
}
