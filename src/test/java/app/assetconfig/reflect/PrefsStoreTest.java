package app.assetconfig.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class,
        instrumentedPackages = "com.tencent.mmkv")
public class PrefsStoreTest {
    @Test
    public void storedValuesReadBackUntilRemoved() {
        PrefsStore.init4(ApplicationProvider.getApplicationContext());

        assertEquals("fallback", PrefsStore.getString2("city", "fallback"));
        PrefsStore.putString2("city", "Hangzhou");
        PrefsStore.putInt2("count", 3);
        PrefsStore.putLong2("since", 42L);
        PrefsStore.putBoolean2("agreed", true);
        assertEquals("Hangzhou", PrefsStore.getString2("city", "fallback"));
        assertEquals(3, PrefsStore.getInt3("count", 0));
        assertEquals(42L, PrefsStore.getLong2("since", -1));
        assertTrue(PrefsStore.getBoolean2("agreed", false));

        PrefsStore.remove2("city");
        assertFalse(PrefsStore.containsKey("city"));
        assertEquals("fallback", PrefsStore.getString2("city", "fallback"));
        assertTrue(PrefsStore.containsKey("count"));
    }
}
