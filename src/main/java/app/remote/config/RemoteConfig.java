package app.remote.config;

import android.app.Activity;
import android.text.TextUtils;

import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.WebLauncher;
import app.core.singleton.SingletonBase;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import ads.bridge.core.StatsReporter;
import app.config.xml.PromoBanner;
import app.util.crypto.StringDecryptKt;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote configuration holder.
 *
 * Keeps the server-provided JSON config, persists it in the preferences store
 * and builds the URLs for the web pages opened through the registered launcher.
 */
public class RemoteConfig extends SingletonBase {

    /** Sentinel value for an unset number. */
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_LEVEL = 6;

    private JSONObject configJson;
    private int statusCode = NO_VALUE;
    private String extraText = "";
    private String fallbackTitle = StringDecryptKt.decrypt(new byte[]{}, 183);
    private String fallbackId = StringDecoder.decode(new byte[]{}, 226);
    private boolean hasOverride = false;
    private int cachedMode = NO_VALUE;
    private String extraLabel = "";
    private boolean dataLoaded = false;
    private boolean requestInFlight;
    private int levelCount = NO_VALUE;
    private int displayCount = 1;

    /**
     * Interface for status code result callbacks.
     */
    public interface ResultCallback {
        void onResult(int status);
    }

    /**
     * Returns the singleton instance, loading the persisted config if needed.
     */
    public static RemoteConfig getInstance() {
        RemoteConfig config = (RemoteConfig) getInstance(RemoteConfig.class);
        config.fetchRemote();
        return config;
    }

    private void parseAndStore(String body) {
        if (TextUtils.isEmpty(body)) return;

        dataLoaded = true;
        PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 177), body);
        parseJson(body);
    }

    public static int readStatusCode(RemoteConfig config) {
        return config.statusCode;
    }

    private void fetchRemote() {
        if (!dataLoaded && !requestInFlight) {
            requestInFlight = true;
            String cached = PrefsStore.getString2(StringDecryptKt.decrypt(new byte[]{}, 148), "");
            parseJson(cached);
        }
    }

    private void parseJson(String raw) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 96),
                StringDecoder.decode(new byte[]{}, 28) + raw);
        if (!TextUtils.isEmpty(raw)) {
            try {
                JSONObject json = new JSONObject(raw);
                configJson = json;

                if (json.has(StringDecryptKt.decrypt(new byte[]{}, 248))) {
                    fallbackTitle = json.getString(StringDecryptKt.decrypt(new byte[]{}, 140));
                    hasOverride = true;
                }
                if (json.has(StringDecoder.decode(new byte[]{}, 163))) {
                    fallbackId = json.getString(StringDecoder.decode(new byte[]{}, 214));
                    hasOverride = true;
                }
                if (json.has(StringDecoder.decode(new byte[]{}, 31))) {
                    statusCode = Integer.parseInt(json.getString(StringDecoder.decode(new byte[]{}, 13)));
                }
                if (json.has(StringDecoder.decode(new byte[]{}, 104))) {
                    extraText = json.getString(StringDecryptKt.decrypt(new byte[]{}, 39));
                }
                if (json.has(StringDecryptKt.decrypt(new byte[]{}, 13))) {
                    displayCount = json.getInt(StringDecryptKt.decrypt(new byte[]{}, 3));
                }
                if (json.has(StringDecoder.decode(new byte[]{}, 205))) {
                    levelCount = json.getInt(StringDecryptKt.decrypt(new byte[]{}, 236));
                }

                cachedMode = 0;
                extraLabel = "";

                if (json.has(StringDecoder.decode(new byte[]{}, 120))) {
                    cachedMode = json.getInt(StringDecryptKt.decrypt(new byte[]{}, 199));
                }
                if (json.has(StringDecoder.decode(new byte[]{}, 12))) {
                    extraLabel = json.getString(StringDecryptKt.decrypt(new byte[]{}, 230));
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launches the primary WebView using the id from the promo banner
     * or the remote config, with the given number appended to the URL.
     */
    public void openPrimary(Activity activity, int colorId) {
        String referrer = "";
        if (!hasOverride || DeviceIdentity.getNetworkType() == 0) {
            referrer = StringDecoder.decode(new byte[]{}, 134);
        }
        String url = resolveId()
                + StringDecoder.decode(new byte[]{}, 30)
                + colorId
                + StringDecryptKt.decrypt(new byte[]{}, 153)
                + DeviceIdentity.getAppLabel()
                + StringDecryptKt.decrypt(new byte[]{}, 126)
                + DeviceIdentity.getDeviceId();
        String buttonUrl = PromoBanner.getInstance().getButtonUrl();
        if (!TextUtils.isEmpty(buttonUrl)) {
            url = url + StringDecryptKt.decrypt(new byte[]{}, 1)
                    + buttonUrl;
        }
        WebLauncher launcher = ComponentRegistry.webLauncher;
        if (launcher != null) {
            launcher.launch(activity, url, StringDecoder.decode(new byte[]{}, 133), referrer);
        }
    }

    /**
     * Returns the extra text from the remote config.
     */
    public String getExtraText() {
        return extraText;
    }

    /**
     * Returns whether a remote config JSON has been loaded.
     *
     * @return true if config JSON is available
     */
    public boolean hasConfig() {
        return configJson != null;
    }

    /**
     * Returns the title from the promo banner rating text,
     * or falls back to the configured title.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(PromoBanner.getInstance().getRatingText())) {
            return PromoBanner.getInstance().getRatingText();
        }
        return fallbackTitle;
    }

    /**
     * Returns the configured total level count.
     */
    public int getLevelCount() {
        return levelCount;
    }

    /**
     * Returns the content id for the first WebView.
     */
    public String resolveId() {
        if (!TextUtils.isEmpty(PromoBanner.getInstance().getDescriptionText())) {
            return PromoBanner.getInstance().getDescriptionText();
        }
        return fallbackId;
    }

    /**
     * Launches the secondary WebView with a different id and URL.
     */
    public void openSecondary(Activity activity, int level) {
        String referrer = "";
        if (!hasOverride || DeviceIdentity.getNetworkType() == 0) {
            referrer = StringDecryptKt.decrypt(new byte[]{}, 60);
        }
        String url = getTitle()
                + StringDecoder.decode(new byte[]{}, 61)
                + level
                + StringDecoder.decode(new byte[]{}, 244)
                + DeviceIdentity.getAppLabel()
                + StringDecryptKt.decrypt(new byte[]{}, 123)
                + level
                + StringDecoder.decode(new byte[]{}, 216)
                + DeviceIdentity.getDeviceId();
        String buttonUrl = PromoBanner.getInstance().getButtonUrl();
        if (!TextUtils.isEmpty(buttonUrl)) {
            url = url + StringDecryptKt.decrypt(new byte[]{}, 163)
                    + buttonUrl;
        }
        WebLauncher launcher = ComponentRegistry.webLauncher;
        if (launcher != null) {
            launcher.launch(activity, url, StringDecoder.decode(new byte[]{}, 77), referrer);
        }
    }

    /**
     * Retrieves a value from a nested JSON object stored as a string in the config.
     */
    public String getNestedValue(String key) {
        try {
            if (configJson != null && !TextUtils.isEmpty(configJson.optString(StringDecryptKt.decrypt(new byte[]{}, 30)))) {
                return new JSONObject(configJson.optString(StringDecryptKt.decrypt(new byte[]{}, 227))).optString(key);
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Launches the tertiary WebView with a different id and URL.
     */
    public void openTertiary(Activity activity, int level) {
        String url = resolveLayout()
                + StringDecoder.decode(new byte[]{}, 227)
                + level
                + StringDecryptKt.decrypt(new byte[]{}, 165)
                + DeviceIdentity.getAppLabel()
                + StringDecoder.decode(new byte[]{}, 10)
                + level
                + StringDecoder.decode(new byte[]{}, 135)
                + DeviceIdentity.getDeviceId();
        WebLauncher launcher = ComponentRegistry.webLauncher;
        if (launcher != null) {
            launcher.launch(activity, url, StringDecryptKt.decrypt(new byte[]{}, 125), "");
        }
    }

    /**
     * Returns a raw string value from the config JSON by key.
     * Empty string used for missing keys.
     */
    public String getConfigValue(String key) {
        return configJson != null ? configJson.optString(key) : "";
    }

    /**
     * Returns the layout path from the promo banner,
     * or falls back to a built-in default.
     */
    public String resolveLayout() {
        if (!TextUtils.isEmpty(PromoBanner.getInstance().getLayoutPath())) {
            return PromoBanner.getInstance().getLayoutPath();
        }
        return StringDecoder.decode(new byte[]{}, 165);
    }

    /**
     * Returns the current status code.
     *
     * @return status code, or NO_VALUE if not yet loaded
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns whether data has been loaded from response.
     *
     * @return true if data was loaded
     */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Reports the known status code and, if no response has been loaded yet,
     * requests the config from the server and reports the status once it arrives.
     */
    public void fetchStatus(final ResultCallback callback) {
        if (statusCode != -1 && callback != null) {
            callback.onResult(statusCode);
        }
        if (!dataLoaded) {
            String apiUrl = DeviceIdentity.getSignedToken(StringDecoder.decode(new byte[]{}, 84),
                    StringDecryptKt.decrypt(new byte[]{}, 33));
            int userStart = apiUrl.indexOf(StringDecryptKt.decrypt(new byte[]{}, 147)) + 2;
            int userEnd = apiUrl.indexOf(StringDecoder.decode(new byte[]{}, 38));
            String userName = apiUrl.substring(userStart, userEnd - 1);
            String finalReq = apiUrl + StringDecryptKt.decrypt(new byte[]{}, 67) + DeviceIdentity.getSdkDeviceId() + StringDecoder.decode(new byte[]{}, 245) + DeviceIdentity.getDeviceId() + StringDecryptKt.decrypt(new byte[]{}, 205) + DeviceIdentity.getAndroidIdHash() + StringDecoder.decode(new byte[]{}, 121) + PromoBanner.getInstance().getRetryCount() + StringDecryptKt.decrypt(new byte[]{}, 28)
                    + userName;
            StatsReporter.fetchData(finalReq, new StatsReporter.ResultCallback() {
                @Override
                public void onResult(String responseBody) {
                    boolean wasDefault = readStatusCode(RemoteConfig.this) == -1;
                    applyResponse(RemoteConfig.this, responseBody);
                    if (callback != null && wasDefault) {
                        callback.onResult(readStatusCode(RemoteConfig.this));
                    }
                }
            });
        }
    }

    public static void applyResponse(RemoteConfig c, String body) {
        c.parseAndStore(body);
    }

    /**
     * Returns the mode value, reading it from the promo banner config
     * on first use and defaulting to 2.
     */
    public int getCachedMode() {
        if (cachedMode == NO_VALUE) {
            cachedMode = !TextUtils.isEmpty(PromoBanner.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 89)))
                    ? Integer.parseInt(PromoBanner.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 131)))
                    : 2;
        }
        return cachedMode;
    }

    /**
     * Returns the display count value from config.
     *
     * @return display count, defaults to 1
     */
    public int getDisplayCount() {
        return displayCount;
    }

    /**
     * Returns the extra label from the remote config.
     *
     * @return label string
     */
    public String getExtraLabel() {
        return extraLabel;
    }
}
