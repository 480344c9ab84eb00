/*
 * Chooses a RomInfo subclass by the lowercased device brand, and each subclass reads system
 * properties in its own way to produce the ROM name and version. Callers get an instance from
 * forDevice and then call getRomName and getRomVersion on it.
 */
package device.rom.info;

import android.os.Build;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

//获取手机ROM名称、版本
public abstract class RomInfo {

    /**
     * Simple name of the runtime subclass, fixed when the instance is constructed.
     */
    private final String className = getClass().getSimpleName();

    public abstract String getRomName();
    public abstract String getRomVersion();

    /**
     * 获取设备的rom
     */
    public static RomInfo forDevice() {
        // Lowercasing lets Build.BRAND match whatever its letter case.
        String brand = Build.BRAND.toLowerCase();
        RomInfo romInfo;

        // Branches are tested top to bottom and the first match wins. Any brand that matches none
        // of them falls through to BrandRomInfo.
        if (TextUtils.equals(brand, StringDecryptKt.decrypt(new byte[]{}, 73))) {
            romInfo = new VersionRomInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 120))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 35))) {
            romInfo = new CombinedRomInfo();
        } else if (TextUtils.equals(brand, StringDecryptKt.decrypt(new byte[]{}, 223))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 139))) {
            romInfo = new ConditionalRomInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 230))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 41))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 207))) {
            romInfo = new TrimmedRomInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 170))) {
            romInfo = new SimpleRomInfo();
        }else {
            romInfo = new BrandRomInfo();
        }
        return romInfo;
    }

}
