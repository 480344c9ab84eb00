/*
 * Takes the ROM name from one system property, or from a fallback property when the first equals a
 * set value. The version is a fixed decoded string and is not read from the device.
 */
package device.rom.info;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;

import app.util.crypto.StringDecryptKt;

public class ConditionalRomInfo extends RomInfo {
    @Override
    public String getRomName() {
        String fallbackKey = StringDecryptKt.decrypt(new byte[]{}, 110);
        String propertyKey = StringDecoder.decode(new byte[]{}, 104);
        String propertyValue = DeviceUtils.getSystemPropertyValue(propertyKey);
        String matchValue = StringDecoder.decode(new byte[]{}, 242);

        // Either value is returned as read, with no trimming or replacement.
        if (TextUtils.equals(matchValue, propertyValue)) {
            propertyValue = DeviceUtils.getSystemPropertyValue(fallbackKey);
        }

        return propertyValue;
    }

    @Override
    public String getRomVersion() {
        return StringDecoder.decode(new byte[]{}, 24);
    }
}
