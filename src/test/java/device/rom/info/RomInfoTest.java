package device.rom.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RomInfoTest {

    @Test
    public void detectsTheRomByTheDeviceBrand() {
        ShadowBuild.setBrand("Acme");
        RomInfo other = RomInfo.forDevice();
        assertTrue(other instanceof BrandRomInfo);
        assertEquals("Acme", other.getRomVersion());

        // the known brands are hidden strings, which decode to "": an empty brand is the first of them
        ShadowBuild.setBrand("");
        assertTrue(RomInfo.forDevice() instanceof VersionRomInfo);
    }

    @Test
    public void anUnsetRomPropertyGivesAnEmptyName() {
        assertEquals("", new TrimmedRomInfo().getRomName());
    }
}
