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

public final class SdkConfigAccessor {
    public static boolean isAwnEnabled() {
        return ConfigRegistry.awN.getIntValue().intValue() == 1;
    }

    public static boolean isAwoEnabled() {
        return ConfigRegistry.awO.getIntValue().intValue() == 1;
    }

    public static boolean isAwmEnabled() {
        return ConfigRegistry.awM.getIntValue().intValue() == 1;
    }

    public static String getImei() {
        return ConfigRegistry.deviceInfo.getImei();
    }

    public static String getOaid() {
        return ConfigRegistry.deviceInfo.getOaid();
    }

    public static List<String> getAwuList() {
        return ConfigRegistry.awu.getStringList();
    }

    public static boolean isAxmEnabled() {
        return ConfigRegistry.axm.getIntValue().intValue() == 1;
    }

    public static boolean isAxnEnabled() {
        return ConfigRegistry.axn.getBooleanValue();
    }

    public static boolean isAxpEnabled() {
        return ConfigRegistry.axp.getIntValue().intValue() == 1;
    }

    public static boolean isAlwaysDisabled() {
        return false;
    }

    public static boolean isAxxMEnabled() {
        return ConfigRegistry.axM.getBooleanValue();
    }

    public static boolean isAxNEnabled() {
        return ConfigRegistry.axN.getBooleanValue();
    }

    public static int getGoodIdcThresholdMs() {
        return sdkConfigData != null ? sdkConfigData.goodIdcThresholdMs : 200;
    }

    public static int getAxPValue() {
        return ConfigRegistry.axP.getIntValue();
    }

    public static double getAxxFloat() {
        return ConfigRegistry.axx.getFloatValue().floatValue();
    }

    public static boolean isAyjEnabled() {
        return ConfigRegistry.ayj.getBooleanValue();
    }

    public static int getAvMValue() {
        return ConfigRegistry.avM.getIntValue();
    }

    public static boolean isDevelopModeEnabled() {
        ComponentManager.getComponent(DevelopMangerComponents.class);
        return ConfigRegistry.avR.getIntValue().intValue() == 1;
    }

    public static boolean isAyyEnabled() {
        return ConfigRegistry.ayy.getBooleanValue();
    }

    @Deprecated
    public static int getAwjValue() {
        return ConfigRegistry.awj.getIntValue();
    }

    public static boolean isAyCEnabled() {
        return ConfigRegistry.ayC.isEnabled();
    }

    public static boolean isAyVEnabled() {
        return ConfigRegistry.ayV.getBooleanValue();
    }

    public static int getAyWValue() {
        return ConfigRegistry.ayW.getIntValue();
    }

    public static boolean isAyXMatchTwoOrThree() {
        int intValue = ConfigRegistry.ayX.getIntValue();
        return intValue == 2 || intValue == 3;
    }

    public static boolean isAyNEnabled() {
        return ConfigRegistry.ayN.isEnabled();
    }

    public static boolean isAvWEnabled() {
        return ConfigRegistry.avW.getIntValue().intValue() == 1;
    }

    public static int getAvXValue() {
        return ConfigRegistry.avX.getIntValue();
    }

    public static int getAvYValue() {
        return ConfigRegistry.avY.getIntValue();
    }

    public static boolean isAwaPositive() {
        return ConfigRegistry.awa.getIntValue().intValue() > 0;
    }

    public static boolean isAvYTypeTwo() {
        return ConfigRegistry.avY.getIntValue().intValue() == 2;
    }

    public static int getAvZValue() {
        return ConfigRegistry.avZ.getIntValue();
    }

    public static boolean isAxiEnabled() {
        return ConfigRegistry.axi.getIntValue().intValue() == 1;
    }

    public static int getAxjValue() {
        return ConfigRegistry.axj.getIntValue();
    }

    @NonNull
    public static SdkConfigData getSdkConfig() {
        if (sdkConfigData != null) {
            return sdkConfigData;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 153));
            sdkConfigData = loadSdkConfig();
        } else {
            synchronized (mLock) {
                if (sdkConfigData == null) {
                    return loadSdkConfig();
                }
            }
        }
        return sdkConfigData;
    }

    private static SdkConfigData loadSdkConfig() {
        sdkConfigData = new SdkConfigData();
        String configJson = PrefUtils.getConfigString(ServiceProvider.getContext());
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
        return ConfigRegistry.awg.getIntValue().intValue() == 1;
    }

    public static boolean isAwhEnabled() {
        return ConfigRegistry.awh.getIntValue().intValue() == 1;
    }

    public static boolean isAwkEnabled() {
        return ConfigRegistry.awk.getBooleanValue();
    }

    public static boolean isAxLEnabled() {
        return ConfigRegistry.axL.getIntValue().intValue() == 1;
    }

    public static int getAwiValue() {
        return ConfigRegistry.awi.getIntValue();
    }

    public static int getAxrValue() {
        return ConfigRegistry.axr.getIntValue();
    }

    public static int getAxqValue() {
        return ConfigRegistry.axq.getIntValue();
    }

    public static boolean isAxsEnabled() {
        return ConfigRegistry.axs.getIntValue().intValue() == 1;
    }

    public static boolean isAxtEnabled() {
        return ConfigRegistry.axt.getBooleanValue();
    }

    public static float getAxuRatio() {
        float ratio = ConfigRegistry.axu.getFloatValue();
        boolean positive = ratio > 0.0f;
        boolean atMostOne = ratio <= 1.0f;
        if (!positive || !atMostOne) {
            return 0.3f;
        }
        return ratio;
    }

    public static float getAxwRatio() {
        return ConfigRegistry.axw.getFloatValue();
    }

    public static float getAxvRatio() {
        return ConfigRegistry.axv.getFloatValue();
    }

    public static boolean isAxyEnabled() {
        return ConfigRegistry.axy.getBooleanValue();
    }

    public static boolean isAxCEnabled() {
        return ConfigRegistry.axC.getBooleanValue();
    }

    public static boolean isAxDPositive() {
        return ConfigRegistry.axD.getIntValue().intValue() > 0;
    }

    public static boolean isAxKEnabled() {
        return ConfigRegistry.axK.getIntValue().intValue() == 1;
    }

    public static long getAxILong() {
        return ConfigRegistry.axI.getLongValue();
    }

    public static boolean isAxOEnabled() {
        return ConfigRegistry.axO.isEnabled();
    }

    public static IdcStrategy getIdcStrategy() {
        return ConfigRegistry.idcStrategy.getValue();
    }

    public static int getAxRValue() {
        return ConfigRegistry.axR.getIntValue();
    }

    public static long getAxSLong() {
        return ConfigRegistry.axS.getLongValue();
    }

    public static int getAxTValue() {
        return ConfigRegistry.axT.getIntValue();
    }

    public static boolean isAwePositive() {
        return ConfigRegistry.awe.getIntValue().intValue() > 0;
    }

    public static boolean isAwfEnabled() {
        return ConfigRegistry.awf.getIntValue().intValue() == 1;
    }

    public static int getAweValue() {
        return ConfigRegistry.awe.getIntValue();
    }

    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        com.kwad.components.ad.common.AdConfigList.init();
        com.kwad.components.ad.feed.config.FeedConfigList.init();
        com.kwad.components.ad.fullscreen.config.FullScreenConfigList.init();
        com.kwad.components.ad.interstitial.config.InterstitialConfigList.init();
        com.kwad.components.ad.reward.config.RewardConfigList.init();
        com.kwad.components.ad.splashscreen.config.SplashConfigList.init();
    }

    public static List<String> getAwwList() {
        return ConfigRegistry.aww.getStringList();
    }

    @NonNull
    public static List<String> getAwvList() {
        return ConfigRegistry.awv.getStringList();
    }

    public static int getAxWValue() {
        return ConfigRegistry.axW.getIntValue();
    }

    public static int getAxXValue() {
        return ConfigRegistry.axX.getIntValue();
    }

    public static String getAwqString() {
        return ConfigRegistry.awq.getValue();
    }

    public static String getAwrString() {
        return ConfigRegistry.awr.getValue();
    }

    public static boolean isAvSEnabled() {
        return ConfigRegistry.avS.getIntValue().intValue() == 1;
    }

    public static int getAvTValue() {
        return ConfigRegistry.avT.getIntValue();
    }

    public static boolean isAvUEnabled() {
        return ConfigRegistry.avU.getIntValue().intValue() == 1;
    }

    public static int getAvVValue() {
        return ConfigRegistry.avV.getIntValue();
    }

    public static int getAwEValue() {
        return ConfigRegistry.awE.getIntValue();
    }

    public static int getAwFValue() {
        return ConfigRegistry.awF.getIntValue();
    }

    public static int getAwGValue() {
        return ConfigRegistry.awG.getIntValue();
    }

    public static long getAwHMillis() {
        return ConfigRegistry.awH.getIntValue().intValue() * 60000L;
    }

    public static boolean isAwQEnabled() {
        return ConfigRegistry.awQ.getIntValue().intValue() == 1;
    }

    public static boolean isAwREnabled() {
        return ConfigRegistry.awR.getIntValue().intValue() == 1;
    }

    public static int getAwYValue() {
        return ConfigRegistry.awY.getIntValue();
    }

    public static boolean isAwZEnabled() {
        return ConfigRegistry.awZ.getBooleanValue();
    }

    public static boolean isSdkAvailable() {
        return com.kwad.sdk.core.status.SdkStatus.isAvailable();
    }

    public static boolean isAxfEnabled() {
        return getBooleanConfig(ConfigRegistry.axf);
    }

    public static boolean isAxgDisabled() {
        return !ConfigRegistry.axg.getBooleanValue();
    }

    public static boolean isAxeEnabled() {
        return getBooleanConfig(ConfigRegistry.axe);
    }

    public static boolean isAxUOne() {
        return ConfigRegistry.axU.getFloatValue().floatValue() == 1.0f;
    }

    public static boolean isAxVEnabled() {
        return ConfigRegistry.axV.isEnabled();
    }

    public static boolean isAxYEnabled() {
        return ConfigRegistry.axY.isEnabled();
    }

    public static String getAxZString() {
        return ConfigRegistry.axZ.getValue();
    }

    public static String getAyaString() {
        return ConfigRegistry.aya.getValue();
    }

    public static String getAybString() {
        return ConfigRegistry.ayb.getValue();
    }

    public static boolean isAydEnabled() {
        return ConfigRegistry.ayd.getBooleanValue();
    }

    public static int getAyeValue() {
        return ConfigRegistry.aye.getIntValue();
    }

    public static int getAygValue() {
        return ConfigRegistry.ayg.getIntValue();
    }

    public static boolean isAylEnabled() {
        return ConfigRegistry.ayl.getBooleanValue();
    }

    public static int getAymValue() {
        return ConfigRegistry.aym.getIntValue();
    }

    public static boolean isAyKEnabled() {
        return ConfigRegistry.ayK.isEnabled();
    }

    public static boolean isAyMEnabled() {
        return ConfigRegistry.ayM.isEnabled();
    }

    public static boolean isAyREnabled() {
        return ConfigRegistry.ayR.getBooleanValue();
    }

    public static int getAyTValue() {
        return ConfigRegistry.ayT.getIntValue();
    }

    public static int getAySValue() {
        return ConfigRegistry.ayS.getIntValue();
    }

    public static long getAwcLong() {
        return ConfigRegistry.awc.getLongValue();
    }

    public static long getAwdLong() {
        return ConfigRegistry.awd.getLongValue();
    }

    public static boolean isAvKEnabled() {
        return ConfigRegistry.avK.getBooleanValue();
    }

    public static Long getAvLLong() {
        return ConfigRegistry.avL.getLongValue();
    }

    public static boolean isAyXOneOrThree() {
        int intValue = ConfigRegistry.ayX.getIntValue();
        return intValue == 1 || intValue == 3;
    }

    public static long getAyYLong() {
        return ConfigRegistry.ayY.getLongValue();
    }

    public static String getAzbString() {
        return ConfigRegistry.azb.getValue();
    }

    public static JSONObject getJsonConfig(JsonConfigItem jsonConfigItem) {
        JSONObject jSONObject = (JSONObject) getConfigValue(jsonConfigItem);
        return jSONObject != null ? jSONObject : (JSONObject) jsonConfigItem.getDefaultValue();
    }

    @WorkerThread
    public static synchronized void initialize(Context context) {
        synchronized (SdkConfigAccessor.class) {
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
        return (j & ConfigRegistry.awl.getLongValue().longValue()) != 0;
    }

    public static int getIntConfig(IntConfigItem intConfigItem) {
        Integer num = (Integer) getConfigValue(intConfigItem);
        return num == null ? ((Integer) intConfigItem.getDefaultValue()).intValue() : num.intValue();
    }

    public static long getLongConfig(LongConfigItem longConfigItem) {
        Long l = (Long) getConfigValue(longConfigItem);
        return l == null ? ((Long) longConfigItem.getDefaultValue()).longValue() : l.longValue();
    }

    public static boolean isIntConfigPositive(IntConfigItem intConfigItem) {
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
        String str = getConfigValue(stringConfigItem);
        if (str != null) {
            return str;
        }
        return stringConfigItem.getDefaultValue();
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    // Before the config is loaded, restores this single item and starts loading in the background.
    public static <T> T getConfigValue(@NonNull ConfigItem<T> configItem) {
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            ConfigManager.restoreItem(context, configItem);
            ExecutorUtils.execute(new Task() {
                @Override
                public final void doTask() {
                    SdkConfigAccessor.initialize(context);
                }
            });
        }
        T value = configItem.getValue();
        return value != null ? value : configItem.getDefaultValue();
    }

    public static int getTKIntByKey(String str) {
        return ConfigRegistry.ayQ.getIntByKey(str);
    }

    public static int getTKErrorDetailCount() {
        return ConfigRegistry.tkErrorDetailCount.getIntValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        return ConfigRegistry.tkPreloadMemCacheTemplates.getStringList();
    }

    public static boolean isAycEnabled() {
        return ConfigRegistry.ayc.getBooleanValue();
    }

    public static int getIntByKey(String str) {
        Integer value = ConfigRegistry.awB.getValue(str);
        return value != null ? value.intValue() : 0;
    }

    public static void setSdkConfigData(@NonNull SdkConfigData configData) {
        synchronized (mLock) {
            sdkConfigData = configData;
        }
    }

    public static boolean isAxBEnabled() {
        return ConfigRegistry.axB.getBooleanValue();
    }

    public static String getLogObiwanData() {
        return ConfigRegistry.logObiwanData.getValue();
    }

    public static String getUserAgent() {
        return ConfigRegistry.userAgent.getValue();
    }

    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    private static final Object mLock = new Object();
    private static volatile SdkConfigData sdkConfigData = null;
}
