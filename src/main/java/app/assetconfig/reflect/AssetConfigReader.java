package app.assetconfig.reflect;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/** The app's settings kept as key=value lines in an asset file (config asset names, class names, platforms). */
public final class AssetConfigReader {
    public static final String ASSET_NAME = "app_config.properties";

    private static volatile AssetConfigReader instance;

    private final Properties values = new Properties();

    private AssetConfigReader(Context context) {
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            values.load(in);
        } catch (IOException e) {
            LogUtil.debugMessage(ASSET_NAME, String.valueOf(e.getMessage()));
        }
    }

    public static AssetConfigReader getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetConfigReader.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    // During Application.attachBaseContext the application context is not set yet
                    instance = new AssetConfigReader(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** The value of the key, "" when it has none. */
    public String resolve(String key) {
        return values.getProperty(key, "");
    }

    /** The value of the key; when it has none and anyMatch is set, the value of the first key containing it. */
    public String lookup(String key, boolean anyMatch) {
        String value = resolve(key);
        return value.isEmpty() && anyMatch ? findValueContaining(key, "") : value;
    }

    /** The value of prefixedKey, else of key, else defaultValue. */
    public String findMatch(String key, String prefixedKey, String defaultValue) {
        String value = resolve(prefixedKey);
        if (value.isEmpty()) {
            value = resolve(key);
        }
        return value.isEmpty() ? defaultValue : value;
    }

    /** Whether the asset that the key names stands in the app's assets. */
    public boolean hasAsset(Context context, String key) {
        String name = resolve(key);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try (InputStream ignored = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The value of the first key that contains part, else defaultValue. */
    public String findValueContaining(String part, String defaultValue) {
        for (Map.Entry<Object, Object> entry : values.entrySet()) {
            if (String.valueOf(entry.getKey()).contains(part)) {
                return String.valueOf(entry.getValue());
            }
        }
        return defaultValue;
    }
}
