/*
 * Builds a device identifier pair and keeps it in PrefsStore: uuid is a name-based UUID made from
 * the first usable system or hardware source, and deviceId is a companion string. getUuid and
 * setDeviceId both go through updateDeviceId, which either turns a caller-supplied id into the
 * uuid or runs initDeviceId's chain of sources. getHashedDeviceId returns deviceId in Base64. All
 * of this state lives on one lazily created shared instance.
 */
package app.device.identity;

import android.os.Build;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.util.UUID;
import java.util.regex.Pattern;

import app.util.crypto.StringDecryptKt;
import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.Base64Codec;

public class DeviceIdStore {

    /**
     * Created on the first getInstance call, and every later caller shares its fields.
     */
    private static DeviceIdStore instance;
    private String uuid;
    private String deviceId;
    /**
     * updateDeviceId drops an empty request while this is still zero, and getUuid raises it on
     * each retry past the wait window.
     */
    private int retryCount;
    /**
     * Stays zero until getUuid first finds no stored uuid while the ad SDK is initialized.
     */
    private long firstAttemptTime;

    public static DeviceIdStore getInstance() {
        if (instance == null) {
            instance = new DeviceIdStore();
        }
        return instance;
    }

    // Tries each identifier source in turn until one yields a valid id, then persists the result.
    private void initDeviceId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // String concatenation turns a null part into "null", so this value is empty only when
            // both parts are empty strings.
            String androidId = DeviceIdentity.getCachedSecondaryId() + DeviceIdentity.getHardware();

            if (!TextUtils.isEmpty(androidId)) {
                deviceId = (DeviceIdentity.getHardware() + StringDecryptKt.decrypt2(new byte[]{}, 148));
                // nameUUIDFromBytes gives a version-3 (MD5-based) UUID, so the same source string
                // always maps to the same uuid; deviceId here is hardware plus a suffix, not the
                // combined source.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }

            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 184) + androidId);
        }

        // Each later step runs only while uuid still fails isValidId, so the first source that
        // yields an accepted uuid wins and the rest are skipped.
        if (!isValidId(uuid)) {
            String androidId = DeviceIdentity.getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                deviceId = (androidId + StringDecryptKt.decrypt2(new byte[]{}, 32));
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 177), StringDecryptKt.decrypt2(new byte[]{}, 173) + androidId);

        }

        if (!isValidId(uuid)) {
            String installationId = DeviceIdentity.getOrCreateInstallId();
            if (!TextUtils.isEmpty(installationId)) {
                deviceId = (installationId + StringDecryptKt.decrypt2(new byte[]{}, 214));
                uuid = UUID.nameUUIDFromBytes(installationId.getBytes()).toString();
            }
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 41) + installationId);
        }

        if (!isValidId(uuid)) {
            String brand = DeviceIdentity.getBrand();
            // This source is tried only for two brand values, compared in lower case.
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(StringDecryptKt.decrypt2(new byte[]{}, 221)) || brand.toLowerCase().equals(StringDecryptKt.decrypt2(new byte[]{}, 17)))) {
                String deviceId2 = DeviceIdentity.getBuildPropertyByReflection("") + DeviceIdentity.getHardware();
                if (!TextUtils.isEmpty(deviceId2)) {
                    deviceId = (DeviceIdentity.getHardware() + StringDecryptKt.decrypt2(new byte[]{}, 179));
                    uuid = UUID.nameUUIDFromBytes(deviceId2.getBytes()).toString();
                }
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 153), StringDecryptKt.decrypt2(new byte[]{}, 206) + deviceId2);
            }
        }

        // The serial source is used only on API 26 and above, and is skipped when the serial
        // equals one decoded value.
        if (!isValidId(uuid) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serialNumber = DeviceIdentity.getSerialFromSystemProp();
            if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(StringDecryptKt.decrypt2(new byte[]{}, 197))) {
                String deviceId3 = DeviceIdentity.getSerialFromSystemProp() + DeviceIdentity.getBuildId();
                if (!TextUtils.isEmpty(deviceId3)) {
                    deviceId = (DeviceIdentity.getBuildId() + StringDecryptKt.decrypt2(new byte[]{}, 152));
                    uuid = UUID.nameUUIDFromBytes(deviceId3.getBytes()).toString();
                }
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 67), StringDecryptKt.decrypt2(new byte[]{}, 220) + deviceId3);
            }
        }

        if (!isValidId(uuid)) {
            String deviceId4 = DeviceIdentity.getBootTimeMillis() + DeviceIdentity.getHardware();
            if (!TextUtils.isEmpty(deviceId4)) {
                deviceId = (DeviceIdentity.getHardware() + StringDecoder.decode(new byte[]{}, 3));
                uuid = UUID.nameUUIDFromBytes(deviceId4.getBytes()).toString();
            }
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 195), StringDecryptKt.decrypt2(new byte[]{}, 42) + deviceId4);
        }


        if (!isValidId(uuid)) {
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 197));
            // Last resort is a fixed decoded constant, so uuid is non-null from here on and the
            // equals call below cannot throw.
            uuid = StringDecoder.decode(new byte[]{}, 37);
        }

        // Both keys are written together, so the stored uuid and deviceId always come from the
        // same step.
        if (!uuid.equals(StringDecryptKt.decrypt2(new byte[]{}, 9))) {
            PrefsStore.getMmkv().putString(StringDecryptKt.decrypt2(new byte[]{}, 255), uuid);
            PrefsStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 20), deviceId);
        }
    }

    /**
     * Falls back from the in-memory value to the stored one, then to a decoded default; Base64 is
     * an encoding that can be reversed, not a hash.
     */
    public String getHashedDeviceId() {
        if (TextUtils.isEmpty(this.deviceId)) {
            deviceId = PrefsStore.getMmkv().getString(StringDecryptKt.decrypt2(new byte[]{}, 155), "");
            if (TextUtils.isEmpty(this.deviceId)) {
                deviceId = StringDecoder.decode(new byte[]{}, 150);
            }
        }
        String hashedDeviceId = Base64Codec.encode(deviceId.getBytes());
        LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 146), StringDecryptKt.decrypt2(new byte[]{}, 56) + hashedDeviceId);
        return hashedDeviceId;
    }

    /**
     * Returns true only for a non-empty string that does not fully match the decoded pattern,
     * since matches() needs the whole string to match.
     */
    public boolean isValidId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{}, 159));
        return !compile.matcher(str).matches();
    }

    public void setDeviceId(String deviceId) {
        updateDeviceId(deviceId, false);
    }

    public void updateDeviceId(String deviceId, boolean isRetry) {
        // The stored uuid is reloaded first; if it is already valid, the call does nothing.
        uuid = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 112), "");
        if (!isValidId(uuid)) {

            // Only the first empty request returns early, and raising retryCount lets later empty
            // requests carry on.
            if ((retryCount <= 0) && TextUtils.isEmpty(deviceId)) {
                retryCount++;
                return;
            }

            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 245), StringDecryptKt.decrypt2(new byte[]{}, 54) + deviceId);
            if (isValidId(deviceId)) {
                // deviceId is set to a decoded constant while uuid is built from the argument.
                this.deviceId = StringDecryptKt.decrypt2(new byte[]{}, 68);
                uuid = UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
                PrefsStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 249), uuid);
                PrefsStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 20), this.deviceId);
            } else {
                // Falls back to the source chain only when the ad SDK has a last activity or the
                // call is a retry from getUuid.
                if ((AdSdkManager.getInstance4().getLastActivity() != null) || isRetry) {
                    initDeviceId();
                }
            }
        }
    }

    // If no id is stored yet, waits 1.5 s after the first request before falling back to generating one.
    public String getUuid() {
        // The value is read again from storage on every call and replaces the in-memory uuid, so
        // the result can be empty.
        uuid = PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[]{}, 24), "");
        if (TextUtils.isEmpty(uuid) && AdSdkManager.getInstance4().isInitialized()) {
            if (firstAttemptTime == 0) {
                firstAttemptTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - firstAttemptTime > 1500) {
                retryCount++;
                updateDeviceId(DeviceIdentity.getFallbackDeviceId(), true);
            }
        }
        return uuid;
    }
}
