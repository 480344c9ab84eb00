/*
 * Holds one process-wide set of device and app identifiers for analytics. collectDeviceInfo fills
 * the public fields from DeviceIdentity, AdCallbackBridge and Build. The getters never read or
 * write those fields; each call fetches its value fresh from identity stores, preferences, remote
 * config or the default locale. Until collectDeviceInfo has run, readers of the fields see only
 * the empty-string defaults and the initial connection label.
 */
package analytics.device;

import android.os.Build;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.ads.adapters.ConfigHelper;
import com.xfm.og.StringDecoder;

import java.util.Locale;

import analytics.session.AdCallbackBridge;
import app.data.store.DataStore;
import app.assetconfig.reflect.PrefsStore;
import app.device.identity.DeviceIdStore;
import app.util.crypto.StringDecryptKt;

public class DeviceInfo {

    private static DeviceInfo instance;

    public String appKey = "";

    public String deviceId = "";

    public String userId = "";

    public String macAddress = "";

    public String appVersion = "";

    public String carrier = "";

    public String screenResolution = "";

    public String language = "";

    public String osRelease = "";//操作系统版本

    public String brand = "";//品牌

    public String model = "";//机型

    /**
     * Starts as a decrypted default (key 11); collectDeviceInfo later replaces it with one of two
     * labels chosen by network type.
     */
    public String connectionType = StringDecryptKt.decrypt2(new byte[]{}, 11);

    public String countryCode = "";

    public int level = 0;

    private DeviceInfo() {}

    /**
     * Creates the instance on the first call, then returns that same object on every later call.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }

        return instance;
    }


    public String getAppKey() {
        // The context passed on is whatever AdCallbackBridge holds in appContext at the moment of
        // the call.
        return DataStore.getInstance().getUmengZid(AdCallbackBridge.getInstance().appContext);
    }

    public String getCountryCode() {
        // Reads the default locale on every call, so the result follows locale changes, unlike the
        // countryCode field, which collectDeviceInfo fills from a different source.
        return Locale.getDefault().getCountry();
    }

    public String getSdkVersion() {
        return DeviceIdentity.getOrCreateInstallId();
    }

    public String getUserId() {
        return DeviceIdentity.getStoredSdkCode();
    }

    public String getAppVersion() {
        return DeviceIdStore.getInstance().getHashedDeviceId();
    }

    public String getPlatform() {
        return DataStore.getInstance().getSessionId();
    }

    public String getOsRelease() {
        return DeviceIdentity.getStoredDeviceId(AdCallbackBridge.getInstance().appContext);
    }

    public int getPlatformCode() {
        return DeviceIdentity.getSavedFlag();
    }

    public String getNetworkName() {
        return DeviceIdentity.getHashedIdB();
    }

    public String getDensity() {
        return String.valueOf(DeviceIdentity.getCarrierType());
    }

    public String getDeviceName() {
        return  DeviceIdentity.getStoredOsVersion();
    }

    public String getTimeZone() {
        // The config key is decoded with key 101, the same decode call that getStoredInt uses for
        // its preference key.
        return ConfigHelper.fetchConfig(StringDecoder.decode(new byte[]{}, 101));
    }

    public String getModel() { return DeviceIdentity.getDeviceModelName(); }

    public String getDeviceId() {
        return DeviceIdentity.getCachedSecondaryId();
    }

    public String getImei() {
        return DeviceIdentity.getRemoteToken();
    }

    public String getMacAddress() {
        return DeviceIdentity.getWifiSsid();
    }

    public String getRegionCode() {
        // Starts from a decrypted default (key 235). Only when detectHookFramework returns exactly
        // 1 is the code replaced by a second decoded string (key 203); any other value keeps the
        // default.
        String code = StringDecryptKt.decrypt2(new byte[]{}, 235);
        int type = DeviceIdentity.detectHookFramework();
        if (type == 1) {
            code = StringDecoder.decode(new byte[]{}, 203);
        }
        return code;
    }

    public String getAndroidId() {
        return DeviceIdentity.getFallbackDeviceId();
    }

    /**
     * Overwrites every public field except appKey and level, which keep their current values.
     * Calling it again refreshes the snapshot, and no other method in this class writes these
     * fields.
     */
    public void collectDeviceInfo() {
        this.deviceId = DeviceIdentity.getOrCreateRandomUuid();
        this.userId = AdCallbackBridge.getInstance().getDailyFlag();
        this.macAddress = DeviceIdentity.getSdkDeviceId();
        this.appVersion = DeviceIdentity.getDeviceId();
        this.carrier = DeviceIdentity.getEffectiveDeviceId();
        this.screenResolution = DeviceIdentity.getAndroidIdHash();
        this.language = DeviceIdentity.getAppVersionName();
        this.osRelease = Build.VERSION.RELEASE;//操作系统版本
        this.brand = Build.BRAND;//品牌
        this.model = Build.MODEL;//机型
        this.countryCode = DeviceIdentity.getAppPackageName();
        // A network type of exactly 2 selects the label decoded with key 31; every other value,
        // including unexpected ones, gets the label decrypted with key 202.
        if (DeviceIdentity.getNetworkType() == 2) {
            this.connectionType = StringDecoder.decode(new byte[]{}, 31);
        } else {
            this.connectionType = StringDecryptKt.decrypt2(new byte[]{}, 202);
        }
    }

    public String getCountryOrDefault() {
        // Because the stored default is an empty string, both a missing key and an empty stored
        // value fall through to the locale's country.
        String country = PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[]{}, 202), "");
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }

    public int getStoredInt() {
        // Returns 0 when nothing is stored under the key.
        return PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 101), 0);
    }

    public String getStoredCarrier() {
        // Returns an empty string, never the absent case as null, when the key has no stored
        // value; getStoredBrand below works the same way with another key.
        return PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 190), "");
    }

    public String getStoredBrand() {
        return PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[]{}, 60), "");
    }

}
