package app.ad.widget.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.crypto.aes.ApplicationHolder;
import app.work.launcher.TaskRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void valuesAreKeptInSharedPreferences() {
        Context context = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(context);

        PreferenceHelper.putInt("count", 7);
        PreferenceHelper.putString("name", "today");
        SharedPrefsWrapper.getInstance().putSerializable("record", new TaskRecord(42L, true, false));

        // a fresh store reads what the shared preferences file holds
        SharedPrefStore fresh = new SharedPrefStore();
        assertEquals(7, fresh.getInt("count", 0));
        assertEquals("today", fresh.getString("name", ""));
        assertEquals(42L, fresh.getSerializable("record", TaskRecord.class).getTimestamp());
        assertEquals(3.5, PreferenceHelper.getDouble("missing", 3.5), 0.0);
    }

    @Test
    public void bytesThatAreNotUtf8ComeBackAsStored() {
        ApplicationHolder.INSTANCE.init(ApplicationProvider.getApplicationContext());
        byte[] bytes = {(byte) 0xC3, 0x28, (byte) 0xFF, 0x00};
        new SharedPrefStore().putBytes("raw", bytes);
        assertArrayEquals(bytes, new SharedPrefStore().getBytes("raw"));
    }
}
