/*
 * Reports the ROM name from one system property and uses the device brand from Build.BRAND as the
 * ROM version.
 */
package device.rom.info;

import android.os.Build;

import app.assetconfig.reflect.DeviceUtils;

import app.util.crypto.StringDecryptKt;

public class BrandRomInfo extends RomInfo{

    @Override
    public String getRomName() {
        return DeviceUtils.getSystemPropertyValue(StringDecryptKt.decrypt(new byte[]{}, 236));
    }

    @Override
    public String getRomVersion() {
        return Build.BRAND;
    }
}
