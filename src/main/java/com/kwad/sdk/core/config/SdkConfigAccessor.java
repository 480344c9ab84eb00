/*
 * Exposes the SDK's remote settings as typed static getters over ConfigRegistry items, and runs a
 * one-time startup that registers the items, runs each ad module's config init, loads all stored
 * configs and parses the cached SdkConfigData. Most getters read one registry item directly, often
 * turning an integer into a flag by comparing it with 1, with zero, or with a pair of codes. The
 * generic getters go through getConfigValue, which, until initialize has set the loaded flag,
 * restores just the requested item from storage and queues initialize on a background executor.
 * The parsed SdkConfigData lives in a volatile field that getSdkConfig fills lazily and
 * setSdkConfigData replaces, with mLock guarding worker-thread loads.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.model.IdcStrategy;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ExecutorUtils;
import com.xfm.og.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * All members are static, so the class acts as a namespace over ConfigRegistry and its load state.
 */
public final class SdkConfigAccessor {
    public static boolean isAwnEnabled() {
        // The flag is on only when the stored integer is exactly 1; 0, 2 or a negative value all
        // read as off, and the same rule holds for the other "== 1" getters below.
        return ConfigRegistry.integerSetting31.getIntValue().intValue() == 1;
    }

    public static boolean isAwoEnabled() {
        return ConfigRegistry.integerSetting32.getIntValue().intValue() == 1;
    }

    public static boolean isAwmEnabled() {
        return ConfigRegistry.integerSetting30.getIntValue().intValue() == 1;
    }

    public static String getImei() {
        return ConfigRegistry.deviceInfo.getImei();
    }

    public static String getOaid() {
        return ConfigRegistry.deviceInfo.getOaid();
    }

    public static List<String> getAwuList() {
        return ConfigRegistry.stringListSetting1.getStringList();
    }

    public static boolean isAxmEnabled() {
        return ConfigRegistry.integerSetting42.getIntValue().intValue() == 1;
    }

    public static boolean isAxnEnabled() {
        return ConfigRegistry.booleanSetting15.getBooleanValue();
    }

    public static boolean isAxpEnabled() {
        return ConfigRegistry.integerSetting43.getIntValue().intValue() == 1;
    }

    public static boolean isAlwaysDisabled() {
        // No config item is read, so the result is false regardless of what the server sends.
        return false;
    }

    public static boolean isAxxMEnabled() {
        return ConfigRegistry.booleanSetting24.getBooleanValue();
    }

    public static boolean isAxNEnabled() {
        return ConfigRegistry.booleanSetting25.getBooleanValue();
    }

    public static int getGoodIdcThresholdMs() {
        // Falls back to 200 ms while no SdkConfigData has been created yet; unlike getSdkConfig,
        // this never starts a load.
        return sdkConfigData != null ? sdkConfigData.goodIdcThresholdMs : 200;
    }

    public static int getAxPValue() {
        return ConfigRegistry.integerSetting52.getIntValue();
    }

    public static double getAxxFloat() {
        return ConfigRegistry.floatSetting4.getFloatValue().floatValue();
    }

    public static boolean isAyjEnabled() {
        return ConfigRegistry.booleanSetting28.getBooleanValue();
    }

    public static int getAvMValue() {
        return ConfigRegistry.integerSetting1.getIntValue();
    }

    public static boolean isDevelopModeEnabled() {
        ComponentManager.getComponent(DevelopMangerComponents.class);
        return ConfigRegistry.integerSetting6.getIntValue().intValue() == 1;
    }

    public static boolean isAyyEnabled() {
        return ConfigRegistry.booleanSetting34.getBooleanValue();
    }

    @Deprecated
    public static int getAwjValue() {
        return ConfigRegistry.integerSetting21.getIntValue();
    }

    public static boolean isAyCEnabled() {
        // The on/off rule belongs to the item's own isEnabled rather than a comparison made here.
        return ConfigRegistry.integerSetting66.isEnabled();
    }

    public static boolean isAyVEnabled() {
        return ConfigRegistry.booleanSetting40.getBooleanValue();
    }

    public static int getAyWValue() {
        return ConfigRegistry.integerSetting76.getIntValue();
    }

    public static boolean isAyXMatchTwoOrThree() {
        // Codes 2 and 3 count here, while isAyXOneOrThree on the same item accepts 1 and 3. So a
        // value of 3 makes both true, 2 makes only this one true, and 1 makes only the other true.
        int intValue = ConfigRegistry.integerSetting77.getIntValue();
        return intValue == 2 || intValue == 3;
    }

    public static boolean isAyNEnabled() {
        return ConfigRegistry.integerSetting73.isEnabled();
    }

    public static boolean isAvWEnabled() {
        return ConfigRegistry.integerSetting11.getIntValue().intValue() == 1;
    }

    public static int getAvXValue() {
        return ConfigRegistry.integerSetting12.getIntValue();
    }

    public static int getAvYValue() {
        return ConfigRegistry.integerSetting13.getIntValue();
    }

    public static boolean isAwaPositive() {
        // Any positive value turns this on: 5 gives true, while 0 or -1 gives false.
        return ConfigRegistry.integerSetting15.getIntValue().intValue() > 0;
    }

    public static boolean isAvYTypeTwo() {
        // Reads the same item that getAvYValue returns raw, but reports only whether it equals
        // code 2.
        return ConfigRegistry.integerSetting13.getIntValue().intValue() == 2;
    }

    public static int getAvZValue() {
        return ConfigRegistry.integerSetting14.getIntValue();
    }

    public static boolean isAxiEnabled() {
        return ConfigRegistry.integerSetting40.getIntValue().intValue() == 1;
    }

    public static int getAxjValue() {
        return ConfigRegistry.integerSetting41.getIntValue();
    }

    @NonNull
    public static SdkConfigData getSdkConfig() {
        // This fast path returns the cached object without locking; the field is volatile, so a
        // reference stored by another thread is seen here.
        if (sdkConfigData != null) {
            return sdkConfigData;
        }

        // On the main thread the data is loaded directly, without taking mLock, after a log line.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 153));
            sdkConfigData = loadSdkConfig();
        } else {
            // Worker threads double-check under mLock so only one of them parses the stored JSON
            // at a time. A thread that finds the field already set falls through and returns the
            // stored object.
            synchronized (mLock) {
                if (sdkConfigData == null) {
                    // loadSdkConfig has already assigned the field, so this return matches what
                    // later reads will see.
                    return loadSdkConfig();
                }
            }
        }
        return sdkConfigData;
    }

    private static SdkConfigData loadSdkConfig() {
        // A fresh default SdkConfigData is put in the field before parsing starts, and parsing
        // then fills that same object from the JSON string kept in preferences.
        sdkConfigData = new SdkConfigData();
        String configJson = PrefUtils.getConfigString(ServiceProvider.getContext());
        // A missing or empty stored string leaves every field at its default and only logs.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject jSONObject = new JSONObject(configJson);
                sdkConfigData.parseJson(jSONObject);
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 2), StringDecryptKt.decrypt2(new byte[]{}, 8));
        }
        return sdkConfigData;
    }

    public static boolean isAwgEnabled() {
        return ConfigRegistry.integerSetting18.getIntValue().intValue() == 1;
    }

    public static boolean isAwhEnabled() {
        return ConfigRegistry.integerSetting19.getIntValue().intValue() == 1;
    }

    public static boolean isAwkEnabled() {
        return ConfigRegistry.booleanSetting2.getBooleanValue();
    }

    public static boolean isAxLEnabled() {
        return ConfigRegistry.integerSetting50.getIntValue().intValue() == 1;
    }

    public static int getAwiValue() {
        return ConfigRegistry.integerSetting20.getIntValue();
    }

    public static int getAxrValue() {
        return ConfigRegistry.integerSetting45.getIntValue();
    }

    public static int getAxqValue() {
        return ConfigRegistry.integerSetting44.getIntValue();
    }

    public static boolean isAxsEnabled() {
        return ConfigRegistry.integerSetting46.getIntValue().intValue() == 1;
    }

    public static boolean isAxtEnabled() {
        return ConfigRegistry.booleanSetting16.getBooleanValue();
    }

    public static float getAxuRatio() {
        float ratio = ConfigRegistry.floatSetting1.getFloatValue();
        boolean positive = ratio > 0.0f;
        boolean atMostOne = ratio <= 1.0f;
        // Values outside the range (0, 1] fall back to 0.3. For example, 0.5 returns 0.5 and 1.0
        // returns 1.0, while 0, -0.2 or 1.2 return 0.3. NaN also returns 0.3, because both
        // comparisons are false for it.
        if (!positive || !atMostOne) {
            return 0.3f;
        }
        return ratio;
    }

    public static float getAxwRatio() {
        return ConfigRegistry.floatSetting3.getFloatValue();
    }

    public static float getAxvRatio() {
        return ConfigRegistry.floatSetting2.getFloatValue();
    }

    public static boolean isAxyEnabled() {
        return ConfigRegistry.booleanSetting17.getBooleanValue();
    }

    public static boolean isAxCEnabled() {
        return ConfigRegistry.booleanSetting20.getBooleanValue();
    }

    public static boolean isAxDPositive() {
        return ConfigRegistry.integerSetting48.getIntValue().intValue() > 0;
    }

    public static boolean isAxKEnabled() {
        return ConfigRegistry.integerSetting49.getIntValue().intValue() == 1;
    }

    public static long getAxILong() {
        return ConfigRegistry.longSetting6.getLongValue();
    }

    public static boolean isAxOEnabled() {
        return ConfigRegistry.integerSetting51.isEnabled();
    }

    public static IdcStrategy getIdcStrategy() {
        return ConfigRegistry.idcStrategy.getValue();
    }

    public static int getAxRValue() {
        return ConfigRegistry.integerSetting53.getIntValue();
    }

    public static long getAxSLong() {
        return ConfigRegistry.longSetting7.getLongValue();
    }

    public static int getAxTValue() {
        return ConfigRegistry.integerSetting54.getIntValue();
    }

    public static boolean isAwePositive() {
        // This reads the same item that getAweValue returns raw, reporting only whether it is
        // above zero.
        return ConfigRegistry.integerSetting16.getIntValue().intValue() > 0;
    }

    public static boolean isAwfEnabled() {
        return ConfigRegistry.integerSetting17.getIntValue().intValue() == 1;
    }

    public static int getAweValue() {
        return ConfigRegistry.integerSetting16.getIntValue();
    }

    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        com.kwad.components.ad.common.AdConfigList.init();
        com.kwad.components.ad.feed.config.FeedConfigList.init();
        com.kwad.components.ad.fullscreen.config.FullscreenConfig.init();
        com.kwad.components.ad.interstitial.b.a.init();
        com.kwad.components.ad.reward.config.RewardConfig.init();
        com.kwad.components.ad.splashscreen.config.SplashConfig.init();
    }

    public static List<String> getAwwList() {
        return ConfigRegistry.stringListSetting3.getStringList();
    }

    @NonNull
    public static List<String> getAwvList() {
        return ConfigRegistry.stringListSetting2.getStringList();
    }

    public static int getAxWValue() {
        return ConfigRegistry.integerSetting56.getIntValue();
    }

    public static int getAxXValue() {
        return ConfigRegistry.integerSetting57.getIntValue();
    }

    public static String getAwqString() {
        return ConfigRegistry.stringSetting2.getValue();
    }

    public static String getAwrString() {
        return ConfigRegistry.stringSetting3.getValue();
    }

    public static boolean isAvSEnabled() {
        return ConfigRegistry.integerSetting7.getIntValue().intValue() == 1;
    }

    public static int getAvTValue() {
        return ConfigRegistry.integerSetting8.getIntValue();
    }

    public static boolean isAvUEnabled() {
        return ConfigRegistry.integerSetting9.getIntValue().intValue() == 1;
    }

    public static int getAvVValue() {
        return ConfigRegistry.integerSetting10.getIntValue();
    }

    public static int getAwEValue() {
        return ConfigRegistry.integerSetting23.getIntValue();
    }

    public static int getAwFValue() {
        return ConfigRegistry.integerSetting24.getIntValue();
    }

    public static int getAwGValue() {
        return ConfigRegistry.integerSetting25.getIntValue();
    }

    public static long getAwHMillis() {
        // The setting is stored in minutes and converted to milliseconds; for example, 5 gives
        // 300000. The long literal makes the product long, so large minute counts do not overflow
        // an int.
        return ConfigRegistry.integerSetting26.getIntValue().intValue() * 60000L;
    }

    public static boolean isAwQEnabled() {
        return ConfigRegistry.integerSetting34.getIntValue().intValue() == 1;
    }

    public static boolean isAwREnabled() {
        return ConfigRegistry.integerSetting35.getIntValue().intValue() == 1;
    }

    public static int getAwYValue() {
        return ConfigRegistry.integerSetting39.getIntValue();
    }

    public static boolean isAwZEnabled() {
        return ConfigRegistry.booleanSetting7.getBooleanValue();
    }

    public static boolean isSdkAvailable() {
        return com.kwad.sdk.core.status.SdkStatus.isAvailable();
    }

    public static boolean isAxfEnabled() {
        // This goes through getBooleanConfig and therefore getConfigValue, so before
        // initialization it restores this item and queues the background load. The getters that
        // call getBooleanValue directly skip that step.
        return getBooleanConfig(ConfigRegistry.booleanSetting11);
    }

    public static boolean isAxgDisabled() {
        // The meaning is inverted: a stored true reports false.
        return !ConfigRegistry.booleanSetting12.getBooleanValue();
    }

    public static boolean isAxeEnabled() {
        return getBooleanConfig(ConfigRegistry.booleanSetting10);
    }

    public static boolean isAxUOne() {
        // This uses exact float equality, so only a stored 1.0 matches; 0.999 reads as false.
        return ConfigRegistry.floatSetting5.getFloatValue().floatValue() == 1.0f;
    }

    public static boolean isAxVEnabled() {
        return ConfigRegistry.integerSetting55.isEnabled();
    }

    public static boolean isAxYEnabled() {
        return ConfigRegistry.integerSetting58.isEnabled();
    }

    public static String getAxZString() {
        return ConfigRegistry.stringSetting10.getValue();
    }

    public static String getAyaString() {
        return ConfigRegistry.stringSetting11.getValue();
    }

    public static String getAybString() {
        return ConfigRegistry.stringSetting12.getValue();
    }

    public static boolean isAydEnabled() {
        return ConfigRegistry.booleanSetting27.getBooleanValue();
    }

    public static int getAyeValue() {
        return ConfigRegistry.integerSetting59.getIntValue();
    }

    public static int getAygValue() {
        return ConfigRegistry.integerSetting60.getIntValue();
    }

    public static boolean isAylEnabled() {
        return ConfigRegistry.booleanSetting29.getBooleanValue();
    }

    public static int getAymValue() {
        return ConfigRegistry.integerSetting64.getIntValue();
    }

    public static boolean isAyKEnabled() {
        return ConfigRegistry.integerSetting70.isEnabled();
    }

    public static boolean isAyMEnabled() {
        return ConfigRegistry.integerSetting72.isEnabled();
    }

    public static boolean isAyREnabled() {
        return ConfigRegistry.booleanSetting39.getBooleanValue();
    }

    public static int getAyTValue() {
        return ConfigRegistry.integerSetting75.getIntValue();
    }

    public static int getAySValue() {
        return ConfigRegistry.integerSetting74.getIntValue();
    }

    public static long getAwcLong() {
        return ConfigRegistry.longSetting2.getLongValue();
    }

    public static long getAwdLong() {
        return ConfigRegistry.longSetting3.getLongValue();
    }

    public static boolean isAvKEnabled() {
        return ConfigRegistry.booleanSetting1.getBooleanValue();
    }

    public static Long getAvLLong() {
        // Returns the boxed Long as it is, unlike the other long getters, which return a
        // primitive.
        return ConfigRegistry.longSetting1.getLongValue();
    }

    public static boolean isAyXOneOrThree() {
        int intValue = ConfigRegistry.integerSetting77.getIntValue();
        return intValue == 1 || intValue == 3;
    }

    public static long getAyYLong() {
        return ConfigRegistry.longSetting9.getLongValue();
    }

    public static String getAzbString() {
        return ConfigRegistry.objectSetting3.getValue();
    }

    public static JSONObject getJsonConfig(JsonConfigItem jsonConfigItem) {
        // Falls back to the item's default when the looked-up value is null; through
        // getConfigValue, the lookup also triggers the lazy load before initialization.
        JSONObject jSONObject = (JSONObject) getConfigValue(jsonConfigItem);
        return jSONObject != null ? jSONObject : (JSONObject) jsonConfigItem.getDefaultValue();
    }

    @WorkerThread
    public static synchronized void initialize(Context context) {
        synchronized (SdkConfigAccessor.class) {
            // Checked under the class lock, so the many background tasks queued by getConfigValue
            // run the sequence once; later tasks see true and return.
            if (loaded.get()) {
                return;
            }
            Logger2.d(StringDecoder.decode(new byte[]{}, 64), StringDecryptKt.decrypt2(new byte[]{}, 185));
            ConfigRegistry.init();
            initConfigList();
            ConfigManager.loadAllConfigs(context);
            getSdkConfig();
            loaded.set(true);
        }
    }

    public static boolean hasFlag(long j) {
        // Tests the argument as a bit mask against the stored long. For example, with a stored 6
        // (binary 110), 2 gives true and 1 gives false. A mask of 0 is always false.
        return (j & ConfigRegistry.longSetting4.getLongValue().longValue()) != 0;
    }

    public static int getIntConfig(IntConfigItem intConfigItem) {
        Integer num = (Integer) getConfigValue(intConfigItem);
        // Unboxes to a primitive: a stored 7 returns 7, and with nothing stored the item's default
        // is returned.
        return num == null ? ((Integer) intConfigItem.getDefaultValue()).intValue() : num.intValue();
    }

    public static long getLongConfig(LongConfigItem longConfigItem) {
        Long l = (Long) getConfigValue(longConfigItem);
        return l == null ? ((Long) longConfigItem.getDefaultValue()).longValue() : l.longValue();
    }

    public static boolean isIntConfigPositive(IntConfigItem intConfigItem) {
        // A stored 3 gives true and a stored 0 gives false. With no stored value, the item's
        // default is tested instead.
        Integer num = (Integer) getConfigValue(intConfigItem);
        if (num != null) {
            return num.intValue() > 0;
        }
        return ((Integer) intConfigItem.getDefaultValue()).intValue() > 0;
    }

    public static double getDoubleConfig(DoubleConfigItem doubleConfigItem) {
        Double d = (Double) getConfigValue(doubleConfigItem);
        return d == null ? ((Double) doubleConfigItem.getDefaultValue()).doubleValue() : d.doubleValue();
    }

    public static boolean getBooleanConfig(BoolConfigItem boolConfigItem) {
        Boolean bool = (Boolean) getConfigValue(boolConfigItem);
        return bool == null ? ((Boolean) boolConfigItem.getDefaultValue()).booleanValue() : bool.booleanValue();
    }

    public static String getStringConfig(StringConfigItem stringConfigItem) {
        // No cast is needed because the item's type parameter is already String.
        String str = getConfigValue(stringConfigItem);
        if (str != null) {
            return str;
        }
        return stringConfigItem.getDefaultValue();
    }

    /** How many ads a banner request asks for (no banner setting is served: one at a time). */
    public static int getBannerAdNum() {
        return 1;
    }

    /** The video pre-cache size used when the ad answer names none (no setting is served: none). */
    public static int getVideoPreCacheValue() {
        return 0;
    }

    /** Loads the banner settings before a banner shows (none are served: nothing to load). */
    public static void checkBannerConfig() {
    }

    public static boolean isLoaded() {
        // True only after initialize has finished its whole sequence; nothing shown resets it.
        return loaded.get();
    }

    // Before the config is loaded, restores this single item and starts loading in the background.
    public static <T> T getConfigValue(@NonNull ConfigItem<T> configItem) {
        // This check is not locked, so several early reads can each queue a task; initialize's own
        // loaded check makes the extra tasks return without work.
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            // Restores only this one item, so early reads see a stored value instead of just the
            // default while the full load runs in the background.
            ConfigManager.restoreItem(context, configItem);
            ExecutorUtils.execute(new Task() {
                @Override
                public final void doTask() {
                    SdkConfigAccessor.initialize(context);
                }
            });
        }
        T value = configItem.getValue();
        // When the item holds no value, its default is returned.
        return value != null ? value : configItem.getDefaultValue();
    }

    public static int getTKIntByKey(String str) {
        return ConfigRegistry.textSetting1.getIntByKey(str);
    }

    public static int getTKErrorDetailCount() {
        return ConfigRegistry.tkErrorDetailCount.getIntValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return ConfigRegistry.stringListSetting4.getStringList();
    }

    public static boolean isAycEnabled() {
        return ConfigRegistry.booleanSetting26.getBooleanValue();
    }

    public static int getIntByKey(String str) {
        // A key with no entry yields null and maps to 0; a stored 4 returns 4.
        Integer value = ConfigRegistry.genericSetting1.getValue(str);
        return value != null ? value.intValue() : 0;
    }

    public static void setSdkConfigData(@NonNull SdkConfigData configData) {
        // Takes the same lock that worker threads in getSdkConfig double-check under, so a worker
        // sees either the old object or this one rather than loading over it.
        synchronized (mLock) {
            sdkConfigData = configData;
        }
    }

    public static boolean isAxBEnabled() {
        return ConfigRegistry.booleanSetting19.getBooleanValue();
    }

    public static String getLogObiwanData() {
        return ConfigRegistry.logObiwanData.getValue();
    }

    public static boolean isH5PreloadEnabled() {
        return getBooleanConfig(ConfigRegistry.h5PreloadInit);
    }

    public static String getUserAgent() {
        return ConfigRegistry.userAgent.getValue();
    }

    /**
     * Set to true once, at the end of initialize; read without a lock by isLoaded and
     * getConfigValue.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Guards worker-thread loading and replacement of sdkConfigData.
     */
    private static final Object mLock = new Object();
    /**
     * Volatile so the lock-free reads in getSdkConfig and getGoodIdcThresholdMs see a reference
     * published by any thread.
     */
    private static volatile SdkConfigData sdkConfigData = null;

    // read by the kwad-sdk part
    public static boolean isEnabled(IntConfigItem intConfigItem) {
        return intConfigItem.isEnabled();
    }

    public static int getInstallCacheSwitch() {
        // This and the other getIntConfig and getBooleanConfig wrappers below share the lazy-load
        // path and the default fallback of getConfigValue.
        return getIntConfig(ConfigRegistry.installCacheSwitch);
    }

    public static int getRewardCountdownSeconds() {
        return getIntConfig(ConfigRegistry.rewardCountdownSeconds);
    }

    public static int getSmallAppCheckDelay() {
        return getIntConfig(ConfigRegistry.smallAppCheckDelay);
    }

    public static String getTkSoUrl() {
        // Reads the item's value directly, without the restore-and-queue step that getConfigValue
        // adds before initialization.
        return ConfigRegistry.tkSoUrl.getValue();
    }

    public static String getTkArm64SoUrl() {
        return ConfigRegistry.tkArm64SoUrl.getValue();
    }

    public static boolean isEgidExpiryIgnored() {
        return getBooleanConfig(ConfigRegistry.egidExpiryIgnored);
    }

    public static boolean isHeldAdFilterEnabled() {
        return getBooleanConfig(ConfigRegistry.heldAdFilterEnabled);
    }

    public static boolean isTimestampReportEnabled() {
        return getBooleanConfig(ConfigRegistry.timestampReportEnabled);
    }
}
