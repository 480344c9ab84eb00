/*
 * Builds the ROM name from one property with a prefix-plus-separator string removed. It then maps
 * the leading number of that name to one of two version strings.
 */
package device.rom.info;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;

import app.util.crypto.StringDecryptKt;

public class VersionRomInfo extends RomInfo {

    @Override
    public String getRomName() {
        String prefixKey = StringDecryptKt.decrypt(new byte[]{}, 29);
        String propertyKey = StringDecryptKt.decrypt(new byte[]{}, 57);

        String prefix = DeviceUtils.getSystemPropertyValue(prefixKey);
        String value = DeviceUtils.getSystemPropertyValue(propertyKey);
        // Removes every occurrence of the prefix property value followed by the separator,
        // wherever it appears in the value.
        value = value.replace(prefix + StringDecoder.decode(new byte[]{}, 1), "");
        return value;
    }

    @Override
    public String getRomVersion() {
        int versionNum = -1;
        try {
            String romName = getRomName();
            // split treats the decoded separator as a regular expression. Only the segment before
            // the first match is parsed as an int.
            String versionStr = romName.split(StringDecryptKt.decrypt(new byte[]{}, 228))[0];
            versionNum = Integer.parseInt(versionStr);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecryptKt.decrypt(new byte[]{}, 52);
        }

        // 按首段数字是否大于5选择结果
        String versionStr;
        // A parsed 6 takes the first branch, while 5, 0 or a negative number takes the second.
        if (versionNum > 5) {
            versionStr = StringDecoder.decode(new byte[]{}, 164);
        } else {
            versionStr = StringDecryptKt.decrypt(new byte[]{}, 18);
        }

        return versionStr;
    }
}
