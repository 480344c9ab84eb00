/*
 * Reads both the ROM name and the ROM version directly from two system properties, with no
 * fallback or post-processing.
 */
package device.rom.info;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;

public class SimpleRomInfo extends RomInfo{

    @Override
    public String getRomName() {
        return DeviceUtils.getSystemPropertyValue(StringDecoder.decode(new byte[]{}, 159));
    }

    @Override
    public String getRomVersion() {
        return DeviceUtils.getSystemPropertyValue(StringDecoder.decode(new byte[]{}, 111));
    }
}
