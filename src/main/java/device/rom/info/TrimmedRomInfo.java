/*
 * Gets the ROM name from a system property, or from a fallback when it equals a set value. The
 * version is a fixed string.
 */
package device.rom.info;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;

import app.util.crypto.StringDecryptKt;

public class TrimmedRomInfo extends RomInfo {
    @Override
    public String getRomName() {
        String fallbackKey = StringDecoder.decode(new byte[]{}, 212);
        String propertyKey = StringDecoder.decode(new byte[]{}, 104);

        String propertyValue = DeviceUtils.getSystemPropertyValue(propertyKey);
        String matchValue = StringDecryptKt.decrypt(new byte[]{}, 232);
        // Whichever value is kept then loses its first character, and an empty string is returned
        // as is. For example, "xABC" becomes "ABC".
        if (TextUtils.equals(matchValue, propertyValue)) {
            propertyValue = DeviceUtils.getSystemPropertyValue(fallbackKey);
        }

        // 去掉首个字符
        return propertyValue.isEmpty() ? propertyValue : propertyValue.substring(1);
    }

    @Override
    public String getRomVersion() {
        return StringDecryptKt.decrypt(new byte[]{}, 17);
    }
}
