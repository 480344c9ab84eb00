/*
 * Reads the ROM name from a system property, switching to a second property when the first holds
 * one set value. It builds the version as a label, a separator and a property value, with the
 * label and value source chosen by another property.
 */
package device.rom.info;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;

import app.util.crypto.StringDecryptKt;

public class CombinedRomInfo extends RomInfo {
    @Override
    public String getRomName() {
        String fallbackKey = StringDecryptKt.decrypt(new byte[]{}, 111);
        String propertyKey = StringDecoder.decode(new byte[]{}, 53);
        String propertyValue = DeviceUtils.getSystemPropertyValue(propertyKey);
        String matchValue = StringDecoder.decode(new byte[]{}, 251);

        // Only an exact match, compared by TextUtils.equals, which tolerates null, switches to the
        // fallback property.
        if (TextUtils.equals(matchValue, propertyValue)) {
            propertyValue = DeviceUtils.getSystemPropertyValue(fallbackKey);
        }

        // Removes every occurrence of one substring from whichever value was kept.
        propertyValue = propertyValue.replace(StringDecryptKt.decrypt(new byte[]{}, 172), "");

        return propertyValue;
    }

    @Override
    public String getRomVersion() {
        String defaultLabel = StringDecryptKt.decrypt(new byte[]{}, 134);
        String matchedLabel = StringDecoder.decode(new byte[]{}, 42);
        String matchedPropertyKey = StringDecoder.decode(new byte[]{}, 42);
        String propertyKey = StringDecoder.decode(new byte[]{}, 76);
        String propertyValue = DeviceUtils.getSystemPropertyValue(propertyKey);

        String value;
        // On a match the appended value is read from a different property. Otherwise the tested
        // value itself is appended.
        if (TextUtils.equals(StringDecryptKt.decrypt(new byte[]{}, 184), propertyValue)) {
            value = matchedLabel + StringDecoder.decode(new byte[]{}, 47) + DeviceUtils.getSystemPropertyValue(matchedPropertyKey);
        } else {
            value = defaultLabel + StringDecoder.decode(new byte[]{}, 30) + propertyValue;
        }

        return value;
    }
}
