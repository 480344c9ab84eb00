/*
 * Keeps process-wide ad and network settings in static fields and fills them from two sources:
 * string switches from ConfigHelper, and a raw JSON ad config held by AdSdkManager.
 * registerConfigListener hooks applyRemoteConfig to the core's config events, so the five boolean
 * switches are refreshed when a remote config finishes loading. scheduleConfigFetch posts
 * loadRemoteConfig to run after a delay. loadRemoteConfig first stores top-level values, including
 * four strings that hold nested JSON, and then parses each non-empty nested string to fill more
 * fields. Callers read the state through the getters, and the report* variants also write the
 * value to the debug log.
 */
package app.ads.display;

import android.text.TextUtils;

import com.ads.adapters.ConfigHelper;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import ads.bridge.core.ConfigEvent;
import ads.bridge.core.ConfigEventType;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.config.xml.RemoteConfig;
import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public class AdCallbackBridge {
    private static int sessionCode;
    /**
     * Starts empty so that loadRemoteConfig skips the endpoint block until the ad config supplies
     * text; serverConfig and fallbackConfig start empty for the same reason.
     */
    private static String endpointConfig = "";
    private static int sessionFingerprint;
    private static boolean logSwitch;
    private static String deviceIdentifier = "";
    private static String endpointName = "";
    private static boolean debugMode;
    private static int workerCount;
    /**
     * Starts at -1, the same default the retry block passes to optInt, so -1 reads as "not
     * supplied" both before and after a load without that key.
     */
    private static int maxRetries = -1;
    private static String serverConfig = "";
    /**
     * Holds 0 until the server config JSON is parsed; after that, a missing key gives -1, so 0 and
     * -1 tell "never loaded" apart from "loaded without this key".
     */
    private static int pageSize;
    private static int extraLimit;
    private static String sessionName = "";
    private static String apiEndpoint = "";
    private static boolean guardSwitch;
    private static int batchSize;
    private static int chunkSize;
    private static String fallbackConfig = "";
    private static boolean adSwitch;
    private static int connectTimeout;
    private static String configEndpoint = "";
    private static int priority;
    private static int threadCount;
    private static int connectionLimit;
    /**
     * Starts at -1 like maxRetries, matching the optInt default in the retry block.
     */
    private static int requestTimeout = -1;
    private static int retryInterval = -1;
    private static String channelName = "";
    private static boolean premium;
    private static int configSignature;
    private static int extraDelay;
    private static int minVersion;
    private static int compressionMode;
    private static int screenLock;
    private static boolean autoRefresh;
    private static boolean strictSwitch;
    private static int maxSize;
    private static int readTimeout;
    private static String endpointUrl = "";
    private static int extraCount;
    private static int upgradeLevel;
    private static int cacheSize;
    private static int extraSize;
    private static int backoffMs;
    private static boolean trackingEnabled;
    /**
     * Tag passed to every debugTrace call in the class, either directly or through getLogTag.
     */
    private static String logTag = "XFounConfig";
    private static int timeoutSeconds = -1;
    private static boolean auditSwitch;
    /**
     * Has no initializer, so it is null until set; TextUtils.isEmpty treats null like an empty
     * string, so the retry block is skipped in both cases.
     */
    private static String retryConfig;

    /**
     * Each set* method stores its argument and returns it unchanged, so a call can stand inside an
     * expression; none of them checks the value's range.
     */
    public static int setBatchSize(int value) { batchSize = value; return value; }

    public static int getCompressionMode() { return compressionMode; }

    public static int getTimeoutSeconds() { return timeoutSeconds; }

    public static int getConfigSignature() { return configSignature; }

    public static int getPriority() { return priority; }

    /**
     * Empty until the endpoint config JSON has been parsed; a missing key there also yields an
     * empty string, not null.
     */
    public static String getDeviceIdentifier() { return deviceIdentifier; }

    public static String setEndpointName(String value) { endpointName = value; return value; }

    /**
     * Unlike isPremium, writes a debug line with a fixed prefix and the current value before
     * returning it; the other report* methods follow the same pattern.
     */
    public static boolean reportPremium() { LogUtil.debugTrace(logTag, StringDecryptKt.decrypt2(new byte[]{}, 170) + premium); return premium; }

    public static boolean isLogSwitchOn() { return logSwitch; }

    public static int getPageSize() { return pageSize; }

    public static String setRetryConfig(String value) { retryConfig = value; return value; }

    /**
     * Reads the same field as getPageSize; each current* method here returns the same field as its
     * get* or is* counterpart.
     */
    public static int currentPageSize() { return pageSize; }

    public static int getCacheSize() { return cacheSize; }

    public static String currentDeviceIdentifier() { return deviceIdentifier; }

    public static int getChunkSize() { return chunkSize; }

    public static boolean isGuardSwitchOn() { return guardSwitch; }

    public static int getBackoffMs() { return backoffMs; }

    /**
     * Logs a trace line and then registers a listener on the ad core, so the switches follow each
     * later remote load rather than being read once.
     */
    public static void registerConfigListener() {
        LogUtil.debugTrace(logTag, StringDecoder.decode(new byte[]{}, 14));
        // getInstance4 supplies the ad core whose events are observed; loadRemoteConfig reads its
        // ad config through the same accessor.
        AdSdkManager.getInstance4().addConfigListener(new AdSdkManager.ConfigListener() {
            @Override
            public void onConfigEvent(ConfigEvent event, ConfigEventType type) {
                // Only the pair LOADED and REMOTE triggers a refresh; every other event and source
                // combination is ignored.
                if (event == ConfigEvent.LOADED && type == ConfigEventType.REMOTE) {
                    applyRemoteConfig();
                }
            }
        });
    }

    /** Takes the ad switches from the remote config. */
    public static void applyRemoteConfig() {
                    // Each switch becomes true only when the config value equals its expected
                    // string exactly; any other value, a different letter case included, turns the
                    // switch off, and a later load can turn a switch back off.
                    setAdSwitch(ConfigHelper.getConfigValue(StringDecoder.decode(new byte[]{}, 250)).equals(StringDecoder.decode(new byte[]{}, 216)));
                    setLogSwitch(ConfigHelper.getConfigValue(StringDecoder.decode(new byte[]{}, 173)).equals(StringDecoder.decode(new byte[]{}, 206)));
                    setAuditSwitch(ConfigHelper.getConfigValue(StringDecryptKt.decrypt2(new byte[]{}, 68)).equals(StringDecryptKt.decrypt2(new byte[]{}, 170)));
                    setStrictSwitch(ConfigHelper.getConfigValue(StringDecoder.decode(new byte[]{}, 101)).equals(StringDecryptKt.decrypt2(new byte[]{}, 41)));
                    setGuardSwitch(ConfigHelper.getConfigValue(StringDecryptKt.decrypt2(new byte[]{}, 161)).equals(StringDecryptKt.decrypt2(new byte[]{}, 243)));
                    // Runs after all five setters, so the logged messages show the stored values;
                    // each line picks one of two fixed messages from the switch state.
                    LogUtil.debugTrace(getLogTag(), isAdSwitchOn() ? StringDecoder.decode(new byte[]{}, 180) : StringDecoder.decode(new byte[]{}, 246));
                    LogUtil.debugTrace(getLogTag(), currentAuditSwitch() ? StringDecryptKt.decrypt2(new byte[]{}, 205) : StringDecoder.decode(new byte[]{}, 251));
                    LogUtil.debugTrace(getLogTag(), currentLogSwitch() ? StringDecoder.decode(new byte[]{}, 79) : StringDecryptKt.decrypt2(new byte[]{}, 121));
                    LogUtil.debugTrace(getLogTag(), currentLogSwitch() ? StringDecoder.decode(new byte[]{}, 186) : StringDecoder.decode(new byte[]{}, 116));
    }

    /**
     * Logs and returns the flag that loadRemoteConfig sets from a non-zero integer.
     */
    public static boolean reportTrackingEnabled() { LogUtil.debugTrace(logTag, StringDecryptKt.decrypt2(new byte[]{}, 89) + trackingEnabled); return trackingEnabled; }

    public static String setConfigEndpoint(String value) { configEndpoint = value; return value; }

    public static int getReadTimeout() { return readTimeout; }

    public static String getApiEndpoint() { return apiEndpoint; }

    public static int setPageSize(int value) { pageSize = value; return value; }

    public static boolean currentLogSwitch() { return logSwitch; }

    public static String setChannelName(String value) { channelName = value; return value; }

    /**
     * Written by applyRemoteConfig from an exact string match; isGuardSwitchOn reads it.
     */
    public static boolean setGuardSwitch(boolean value) { guardSwitch = value; return value; }

    public static int getMinVersion() { return minVersion; }

    /**
     * Logs and returns the auto-refresh flag; it is false until a loaded config holds a non-zero
     * value for it.
     */
    public static boolean reportAutoRefresh() { LogUtil.debugTrace(logTag, StringDecoder.decode(new byte[]{}, 246) + autoRefresh); return autoRefresh; }

    public static String getEndpointName() { return endpointName; }

    public static int getRequestTimeout() { return requestTimeout; }

    public static int setThreadCount(int value) { threadCount = value; return value; }

    public static int getRetryInterval() { return retryInterval; }

    /**
     * Written only from the retry JSON, where a missing key stores -1.
     */
    public static int setTimeoutSeconds(int value) { timeoutSeconds = value; return value; }

    /**
     * Returns the fixed tag; the field is private and no method in the class reassigns it.
     */
    public static String getLogTag() { return logTag; }

    public static int setChunkSize(int value) { chunkSize = value; return value; }

    public static int currentTimeoutSeconds() { return timeoutSeconds; }

    public static String getFallbackConfig() { return fallbackConfig; }

    public static int setConnectTimeout(int value) { connectTimeout = value; return value; }

    // Returns the given value unchanged.
    public static String echoString(String value) { return value; }

    /**
     * Set by applyRemoteConfig; the value is logged there through currentAuditSwitch.
     */
    public static boolean setAuditSwitch(boolean value) { auditSwitch = value; return value; }

    public static boolean isDebugMode() { return debugMode; }

    public static int setMinVersion(int value) { minVersion = value; return value; }

    public static String getChannelName() { return channelName; }

    public static String currentApiEndpoint() { return apiEndpoint; }

    public static int getUpgradeLevel() { return upgradeLevel; }

    public static int getBatchSize() { return batchSize; }

    public static int getSessionCode() { return sessionCode; }

    public static int getSessionFingerprint() { return sessionFingerprint; }

    public static int setMaxSize(int value) { maxSize = value; return value; }

    public static int getExtraLimit() { return extraLimit; }

    public static int currentUpgradeLevel() { return upgradeLevel; }

    /**
     * Filled from the endpoint config JSON by loadRemoteConfig.
     */
    public static String setDeviceIdentifier(String value) { deviceIdentifier = value; return value; }

    public static int getScreenLock() { return screenLock; }

    public static boolean isStrictSwitchOn() { return strictSwitch; }

    public static String getConfigEndpoint() { return configEndpoint; }

    public static int setRetryInterval(int value) { retryInterval = value; return value; }

    public static int currentChunkSize() { return chunkSize; }

    public static int currentSessionCode() { return sessionCode; }

    public static int currentBatchSize() { return batchSize; }

    public static int getExtraSize() { return extraSize; }

    /**
     * Returns -1 until a retry config that has the key is parsed, and also after one that lacks
     * it.
     */
    public static int getMaxRetries() { return maxRetries; }

    public static boolean setDebugMode(boolean value) { debugMode = value; return value; }

    public static int currentSessionFingerprint() { return sessionFingerprint; }

    public static int setScreenLock(int value) { screenLock = value; return value; }

    public static int getMaxSize() { return maxSize; }

    public static String getEndpointConfig() { return endpointConfig; }

    public static String getSessionName() { return sessionName; }

    public static int setCompressionMode(int value) { compressionMode = value; return value; }

    public static int setRequestTimeout(int value) { requestTimeout = value; return value; }

    public static int setUpgradeLevel(int value) { upgradeLevel = value; return value; }

    public static int currentMinVersion() { return minVersion; }

    public static boolean isTrackingEnabled() { return trackingEnabled; }

    public static boolean setPremium(boolean value) { premium = value; return value; }

    public static int setWorkerCount(int value) { workerCount = value; return value; }

    public static int setPriority(int value) { priority = value; return value; }

    public static String setServerConfig(String value) { serverConfig = value; return value; }

    public static String getEndpointUrl() { return endpointUrl; }

    public static int setReadTimeout(int value) { readTimeout = value; return value; }

    public static String getServerConfig() { return serverConfig; }

    public static String currentChannelName() { return channelName; }

    /**
     * False until applyRemoteConfig has run with a matching config value.
     */
    public static boolean isAdSwitchOn() { return adSwitch; }

    public static int currentConfigSignature() { return configSignature; }

    public static String currentEndpointConfig() { return endpointConfig; }

    public static String setSessionName(String value) { sessionName = value; return value; }

    public static int currentReadTimeout() { return readTimeout; }

    public static boolean isAutoRefresh() { return autoRefresh; }

    public static boolean setAdSwitch(boolean value) { adSwitch = value; return value; }

    public static int currentMaxSize() { return maxSize; }

    public static int getConnectionLimit() { return connectionLimit; }

    public static String setApiEndpoint(String value) { apiEndpoint = value; return value; }

    public static int getConnectTimeout() { return connectTimeout; }

    public static int currentCompressionMode() { return compressionMode; }

    public static boolean setAutoRefresh(boolean value) { autoRefresh = value; return value; }

    public static int setConnectionLimit(int value) { connectionLimit = value; return value; }

    public static int getWorkerCount() { return workerCount; }

    public static int currentCacheSize() { return cacheSize; }

    public static String currentEndpointName() { return endpointName; }

    public static int currentConnectionLimit() { return connectionLimit; }

    public static int getExtraCount() { return extraCount; }

    public static int currentPriority() { return priority; }

    public static int setConfigSignature(int value) { configSignature = value; return value; }

    public static String getRetryConfig() { return retryConfig; }

    public static int currentRequestTimeout() { return requestTimeout; }

    /**
     * Logs and returns debugMode, which is true only for a non-zero integer in the loaded config.
     */
    public static boolean reportDebugMode() { LogUtil.debugTrace(logTag, StringDecoder.decode(new byte[]{}, 114) + debugMode); return debugMode; }

    /**
     * Set by applyRemoteConfig together with the other four switches.
     */
    public static boolean setStrictSwitch(boolean value) { strictSwitch = value; return value; }

    public static boolean isPremium() { return premium; }

    public static String setEndpointConfig(String value) { endpointConfig = value; return value; }

    public static String currentSessionName() { return sessionName; }

    public static int getThreadCount() { return threadCount; }

    public static int currentBackoffMs() { return backoffMs; }

    /**
     * Logs the stored server config text, which loadRemoteConfig parses as JSON when it is not
     * empty, and then returns it.
     */
    public static String reportServerConfig() { LogUtil.debugTrace(logTag, StringDecryptKt.decrypt2(new byte[]{}, 220) + serverConfig); return serverConfig; }

    public static boolean setLogSwitch(boolean value) { logSwitch = value; return value; }

    public static int setMaxRetries(int value) { maxRetries = value; return value; }

    public static String currentEndpointUrl() { return endpointUrl; }

    /**
     * Each call schedules one run of loadRemoteConfig through MainThread2.runDelayed with a delay
     * of 7000 ms, which is seven seconds.
     */
    public static void scheduleConfigFetch() {
        MainThread2.runDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads whatever ad config the core holds when the delay ends; if none is present
                // or its text is empty, no field changes.
                loadRemoteConfig();
            }
        }, 7000L);
    }

    /** Reads the values of the remote ad config that the ad core holds now. */
    public static void loadRemoteConfig() {
                // A null config leaves every field with its earlier value.
                RemoteConfig remoteConfig = AdSdkManager.getInstance4().getAdConfig();
                if (remoteConfig != null) {
                    String rawJson = remoteConfig.getRawJson();
                    // The raw text is logged before the emptiness check, so a null or empty body
                    // is logged as well.
                    LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 126) + rawJson);
                    // An empty or null string skips all parsing, so the fields keep the values
                    // from any earlier load.
                    if (!TextUtils.isEmpty(rawJson)) {
                        try {
                            // Every JSON failure, from this parse or from any nested parse below,
                            // goes to the single catch at the end; values stored before the
                            // failing step keep their new content and the rest keep their old
                            // content. For example, if the retry text is not valid JSON, priority
                            // through compressionMode are already updated but the endpoint,
                            // fallback, server, thread and chunk values are not.
                            JSONObject config = new JSONObject(rawJson);
                            // optInt without a default returns 0 for a missing or non-numeric key,
                            // so priority, backoffMs, maxSize, cacheSize and minVersion read 0 in
                            // that case, unlike the -1 defaults used further down.
                            setPriority(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 159)));
                            setBackoffMs(config.optInt(StringDecoder.decode(new byte[]{}, 16)));
                            setMaxSize(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 59)));
                            setCacheSize(config.optInt(StringDecoder.decode(new byte[]{}, 6)));
                            setMinVersion(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 72)));
                            // Each of the four flags treats any non-zero integer as true: 1 or 5
                            // turns autoRefresh on, while 0 or a missing key turns it off.
                            setAutoRefresh(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 182), 0) != 0);
                            setTrackingEnabled(config.optInt(StringDecoder.decode(new byte[]{}, 213), 0) != 0);
                            setPremium(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 214), 0) != 0);
                            setDebugMode(config.optInt(StringDecoder.decode(new byte[]{}, 196), 0) != 0);
                            // Logs the four flags in one line, after all of them are stored.
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 40) + isAutoRefresh() + StringDecoder.decode(new byte[]{}, 193) + isTrackingEnabled() + StringDecryptKt.decrypt2(new byte[]{}, 236) + isPremium() + StringDecoder.decode(new byte[]{}, 222) + isDebugMode());
                            // optString returns an empty string for a missing key, with or without
                            // the explicit "" argument, so these string fields become empty rather
                            // than null.
                            setRetryConfig(config.optString(StringDecoder.decode(new byte[]{}, 171), ""));
                            echoString(config.optString(StringDecoder.decode(new byte[]{}, 142)));
                            setEndpointUrl(config.optString(StringDecryptKt.decrypt2(new byte[]{}, 195), ""));
                            setSessionName(config.optString(StringDecoder.decode(new byte[]{}, 251), ""));
                            setBatchSize(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 21)));
                            // These three strings hold nested JSON text; it is stored here and
                            // parsed only after the remaining top-level values are set.
                            setFallbackConfig(config.optString(StringDecryptKt.decrypt2(new byte[]{}, 87)));
                            setServerConfig(config.optString(StringDecoder.decode(new byte[]{}, 100)));
                            setEndpointConfig(config.optString(StringDecryptKt.decrypt2(new byte[]{}, 120)));
                            setCompressionMode(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 205)));
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 93) + getBatchSize());
                            // Picks one of two fixed messages by whether compressionMode equals
                            // exactly 1; any other value, 0 or -1 included, takes the second
                            // message.
                            LogUtil.debugTrace(getLogTag(), getCompressionMode() == 1 ? StringDecoder.decode(new byte[]{}, 11) : StringDecryptKt.decrypt2(new byte[]{}, 73));
                            // Same two-way choice for cacheSize: only the value 1 selects the
                            // first message.
                            LogUtil.debugTrace(getLogTag(), getCacheSize() == 1 ? StringDecoder.decode(new byte[]{}, 92) : StringDecryptKt.decrypt2(new byte[]{}, 137));
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 56) + currentEndpointUrl());
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 249) + getSessionName());
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 101) + getMaxSize());
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 135) + currentMinVersion());
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 90) + isAutoRefresh());
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 231) + isTrackingEnabled());
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 30) + getPriority() + StringDecryptKt.decrypt2(new byte[]{}, 217) + getBackoffMs());
                            // The retry block runs only when retryConfig holds text; a missing key
                            // stores -1, which matches the field's starting value.
                            if (!TextUtils.isEmpty(getRetryConfig())) {
                                JSONObject retry = new JSONObject(getRetryConfig());
                                setMaxRetries(retry.optInt(StringDecryptKt.decrypt2(new byte[]{}, 144), -1));
                                setTimeoutSeconds(retry.optInt(StringDecryptKt.decrypt2(new byte[]{}, 18), -1));
                                setRequestTimeout(retry.optInt(StringDecryptKt.decrypt2(new byte[]{}, 253), -1));
                                setRetryInterval(retry.optInt(StringDecryptKt.decrypt2(new byte[]{}, 144), -1));
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 41) + getMaxRetries());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 52) + currentTimeoutSeconds());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 252) + getRequestTimeout());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 92) + getRetryInterval());
                            }
                            // The endpoint block runs only for non-empty text; optString without a
                            // default turns a missing key into an empty string, so these four
                            // fields never become null here.
                            if (!TextUtils.isEmpty(getEndpointConfig())) {
                                JSONObject raw = new JSONObject(getEndpointConfig());
                                setEndpointName(raw.optString(StringDecoder.decode(new byte[]{}, 217)));
                                setConfigEndpoint(raw.optString(StringDecryptKt.decrypt2(new byte[]{}, 70)));
                                setDeviceIdentifier(raw.optString(StringDecryptKt.decrypt2(new byte[]{}, 161)));
                                setApiEndpoint(raw.optString(StringDecryptKt.decrypt2(new byte[]{}, 208)));
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 218) + currentEndpointName());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 74) + getConfigEndpoint());
                                LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 96) + currentDeviceIdentifier());
                                LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 104) + currentApiEndpoint());
                            }
                            // Each fallback value defaults to -1 for a missing key, while before
                            // any fallback text is parsed the four fields hold 0, so 0 means
                            // "never loaded" and -1 means "key absent".
                            if (!TextUtils.isEmpty(getFallbackConfig())) {
                                JSONObject fallback = new JSONObject(getFallbackConfig());
                                setSessionFingerprint(fallback.optInt(StringDecryptKt.decrypt2(new byte[]{}, 68), -1));
                                setConfigSignature(fallback.optInt(StringDecoder.decode(new byte[]{}, 11), -1));
                                setScreenLock(fallback.optInt(StringDecoder.decode(new byte[]{}, 141), -1));
                                setSessionCode(fallback.optInt(StringDecryptKt.decrypt2(new byte[]{}, 37), -1));
                                LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 228) + currentSessionFingerprint());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 63) + getConfigSignature());
                                LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 219) + currentScreenLock());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 37) + currentSessionCode());
                            }
                            // Parsed last of the nested strings; if this text is not valid JSON,
                            // the thread, channel, timeout and chunk values below are skipped and
                            // keep their old values.
                            if (!TextUtils.isEmpty(getServerConfig())) {
                                JSONObject message = new JSONObject(getServerConfig());
                                setPageSize(message.optInt(StringDecoder.decode(new byte[]{}, 83), -1));
                                setWorkerCount(message.optInt(StringDecryptKt.decrypt2(new byte[]{}, 7), -1));
                                setUpgradeLevel(message.optInt(StringDecryptKt.decrypt2(new byte[]{}, 147), -1));
                                setConnectionLimit(message.optInt(StringDecryptKt.decrypt2(new byte[]{}, 237), -1));
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 186) + currentPageSize());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 186) + currentWorkerCount());
                                LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 185) + currentUpgradeLevel());
                                LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 148) + getConnectionLimit());
                            }
                            // These top-level reads run only after all nested parses succeed;
                            // threadCount, readTimeout and connectTimeout default to -1 for a
                            // missing key, but chunkSize defaults to 0.
                            setThreadCount(config.optInt(StringDecoder.decode(new byte[]{}, 30), -1));
                            // A missing channel key stores an empty string.
                            setChannelName(config.optString(StringDecoder.decode(new byte[]{}, 10)));
                            setReadTimeout(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 227), -1));
                            setConnectTimeout(config.optInt(StringDecoder.decode(new byte[]{}, 130), -1));
                            setChunkSize(config.optInt(StringDecryptKt.decrypt2(new byte[]{}, 173)));
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 171) + currentThreadCount());
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 40) + currentChannelName());
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 203) + getReadTimeout());
                            LogUtil.debugTrace(getLogTag(), StringDecryptKt.decrypt2(new byte[]{}, 244) + getConnectTimeout());
                            LogUtil.debugTrace(getLogTag(), StringDecoder.decode(new byte[]{}, 70) + currentChunkSize());
                        } catch (Exception e) {
                            // The exception is only printed; nothing is thrown to the caller and
                            // no field is rolled back.
                            e.printStackTrace();
                        }
                    }
                }
    }

    /**
     * Returns -1 after a load whose config lacks the key, and 0 before any load.
     */
    public static int currentConnectTimeout() { return connectTimeout; }

    public static int currentRetryInterval() { return retryInterval; }

    public static String setEndpointUrl(String value) { endpointUrl = value; return value; }

    public static int setSessionCode(int value) { sessionCode = value; return value; }

    public static int currentThreadCount() { return threadCount; }

    public static boolean isAuditSwitchOn() { return auditSwitch; }

    public static int getExtraDelay() { return extraDelay; }

    public static String currentConfigEndpoint() { return configEndpoint; }

    public static int currentScreenLock() { return screenLock; }

    /**
     * Storing text here does not update the fallback-derived fields; they change only when
     * loadRemoteConfig parses the stored string.
     */
    public static String setFallbackConfig(String value) { fallbackConfig = value; return value; }

    public static boolean currentAdSwitch() { return adSwitch; }

    public static int setCacheSize(int value) { cacheSize = value; return value; }

    /**
     * Same field as getMaxRetries, so it starts at -1.
     */
    public static int currentMaxRetries() { return maxRetries; }

    /**
     * Written by loadRemoteConfig with optInt and no default, so a missing key stores 0.
     */
    public static int setBackoffMs(int value) { backoffMs = value; return value; }

    public static int currentWorkerCount() { return workerCount; }

    public static boolean currentAuditSwitch() { return auditSwitch; }

    /**
     * Written only from the fallback JSON, where a missing key stores -1.
     */
    public static int setSessionFingerprint(int value) { sessionFingerprint = value; return value; }

    /**
     * Written by loadRemoteConfig from a non-zero check; isTrackingEnabled and
     * reportTrackingEnabled read it.
     */
    public static boolean setTrackingEnabled(boolean value) { trackingEnabled = value; return value; }
}
