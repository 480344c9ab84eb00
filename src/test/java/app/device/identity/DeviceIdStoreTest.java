package app.device.identity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.assetconfig.reflect.Base64Codec;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DeviceIdStoreTest {

    @Test
    public void theIdMadeFromTheDevicesOwnIdsIsReadAtTheNextStart() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        PrefsStore.init4(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        DeviceIdStore first = new DeviceIdStore();
        // a first request without an id waits for the next one
        first.updateDeviceId("", true);
        assertEquals("", new DeviceIdStore().getUuid());
        // the next makes the id from the device's own ids and keeps it
        first.updateDeviceId("", true);

        DeviceIdStore next = new DeviceIdStore();
        // The uuid and the device id are kept under two hidden keys, both "" here: the device id, written last,
        // is what the next start reads as either.
        assertEquals("a1b2c3", next.getUuid());
        assertEquals(Base64Codec.encode("a1b2c3".getBytes()), next.getHashedDeviceId());
    }
}
