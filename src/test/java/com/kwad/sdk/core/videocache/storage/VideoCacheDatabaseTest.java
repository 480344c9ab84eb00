package com.kwad.sdk.core.videocache.storage;

import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoCacheDatabaseTest {
    // The database's name, table and SQL are hidden strings (empty here), so no entry can be stored:
    // only the checks that come before the database are tested.
    @Test
    public void refusesAMissingEntryOrAnEmptyUrlBeforeTouchingTheDatabase() {
        VideoCacheDatabase store = new VideoCacheDatabase(ApplicationProvider.getApplicationContext());
        assertThrows(NullPointerException.class, () -> store.save("http://localhost/v.mp4", null));
        assertThrows(IllegalArgumentException.class, () -> store.get(""));
    }
}
