/*
 * Fetches a JSON rule set from CommercialConfigService on a background task, reduces it to one
 * allow/deny flag and persists that flag through PrefUtils. loadConfig parses the JSON into a
 * fresh ConfigSnapshot and calls reload. reload runs applyConfig, where computeMask records which
 * of four rules are configured and applyMask checks them against DeviceInfo. The outcome is kept
 * in the shared static resultFlag, which shouldAllow returns while loading is set; otherwise
 * shouldAllow reads the persisted value.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigManager {
    /**
     * The first loadConfig task sets this, and nothing in this class clears it. While it stays
     * true, later loadConfig tasks return at once and shouldAllow answers from memory.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    private static boolean configEnabled;
    private static ConfigSnapshot config;
    private static boolean resultFlag = true;

    public static void reload() {
        applyConfig();
    }

    public static void loadConfig() {
        ExecutorUtils.execute(new Task() {
            @Override
            public final void doTask() {
                // getAndSet makes the check and the claim one atomic step, so two tasks running
                // together cannot both get past it.
                if (getLoading().getAndSet(true)) {
                    return;
                }
                try {
                    setConfig(new ConfigSnapshot());
                    setConfigEnabled(ServiceProvider.get(CommercialConfigService.class).isConfigEnabled());
                    String content = ServiceProvider.get(CommercialConfigService.class).getConfigJson();
                    // A disabled config yields false; an enabled config with null or empty JSON
                    // yields true. Neither result is persisted.
                    if (!isConfigEnabled() || TextUtils.isEmpty(content)) {
                        setResultFlag(isConfigEnabled());
                    } else {
                        // Any parse failure or other Throwable is swallowed below, which skips
                        // reload, so nothing is persisted for this load.
                        getConfig().parseJson(new JSONObject(content));
                        reload();
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private static void applyConfig() {
        resultFlag = true;
        // Without a snapshot it returns before persisting, so the stored value keeps whatever an
        // earlier run wrote.
        if (config == null) {
            return;
        }
        int configBits = computeMask();
        applyMask(configBits);
        PrefUtils.putBoolean(StringDecoder.decode(new byte[]{}, 149), StringDecryptKt.decrypt2(new byte[]{}, 218), resultFlag);
    }

    // One bit per configured rule.
    private static int computeMask() {
        boolean hasBlockedPackages = !config.blockedPackages.isEmpty();
        boolean hasMinVersion = config.minVersion != 0;
        boolean hasAllowedKeys = !config.allowedKeys.isEmpty();
        boolean hasAllowedDevices = !config.allowedDevices.isEmpty();

        // The four bits are distinct, so XOR acts as OR. For example, blocked packages plus
        // allowed devices give 1 ^ 8 = 9.
        int mask = (hasBlockedPackages ? 1 : 0) ^ (hasMinVersion ? 2 : 0) ^ (hasAllowedKeys ? 4 : 0) ^ (hasAllowedDevices ? 8 : 0);
        return mask;
    }

    /**
     * While loading is set, the in-memory result is returned. Otherwise the persisted flag is
     * read, defaulting to true when nothing is stored.
     */
    public static boolean shouldAllow() {
        if (loading.get()) {
            return resultFlag;
        }
        return PrefUtils.getBoolean(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 85), true);
    }

    // Stops at the first configured rule that does not match.
    private static void applyMask(int mask) {
        // The bound is the binary length of the mask: 9 is 1001, so bits 0 to 3 are visited. A
        // mask of 0 gives length 1, no bit matches, and resultFlag keeps the true set in
        // applyConfig.
        for (int i = 0; i < Integer.toBinaryString(mask).length(); i++) {
            int bit = 1 << i;
            if ((bit & mask) != 0) {
                // Each configured rule clears the flag before its check, so the final value is
                // false only when every configured rule leaves it cleared.
                resultFlag = false;
                checkMaskBit(i);
                if (resultFlag) {
                    break;
                }
            }
        }
    }

    /**
     * Sets resultFlag to true when the device falls outside the rule: package not blocked, version
     * code above minVersion, key not listed, or model not listed. An unknown position changes
     * nothing.
     */
    private static void checkMaskBit(int position) {
        switch (position) {
            case 0:
                if (!config.blockedPackages.contains(DeviceInfo.getPackageName())) {
                    resultFlag = true;
                }
                break;
            case 1:
                if (config.minVersion < DeviceInfo.getVersionCode()) {
                    resultFlag = true;
                }
                break;
            case 2:
                if (!config.allowedKeys.contains(StringDecryptKt.decrypt2(new byte[]{}, 13))) {
                    resultFlag = true;
                }
                break;
            case 3:
                if (!config.allowedDevices.contains(DeviceInfo.getDeviceModel())) {
                    resultFlag = true;
                }
                break;
        }
    }

    public static AtomicBoolean getLoading() {
        return loading;
    }

    public static boolean setConfigEnabled(boolean configEnabled2) {
        return configEnabled = configEnabled2;
    }

    public static ConfigSnapshot getConfig() {
        return config;
    }

    public static ConfigSnapshot setConfig(ConfigSnapshot config2) {
        return config = config2;
    }

    public static boolean setResultFlag(boolean resultFlag2) {
        return resultFlag = resultFlag2;
    }

    public static boolean isConfigEnabled() {
        return configEnabled;
    }

    /**
     * Filled by parseJson in loadConfig. A minVersion of 0 or an empty list counts as that rule
     * not being configured.
     */
    @KsJson
    public static class ConfigSnapshot extends BaseModel {
        public int minVersion;
        public List<String> blockedPackages;
        public List<String> allowedKeys;
        public List<String> allowedDevices;
    }
}
