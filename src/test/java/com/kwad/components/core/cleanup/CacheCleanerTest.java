package com.kwad.components.core.cleanup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheCleanerTest {
    @Test
    public void deletesCacheFilesOlderThanTheStartOrTheNewest() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(context.getApplicationInfo().dataDir);
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File stale = new File(dir, "ad_cache_old.tmp");
        File fresh = new File(dir, "ad_cache_new.tmp");
        assertTrue(stale.createNewFile() || stale.exists());
        assertTrue(fresh.createNewFile() || fresh.exists());
        stale.setLastModified(now - 3_600_000L);
        fresh.setLastModified(now);

        CacheCleaner.cleanUp(CacheCleaner.getInstance(), context, now - 60_000L);

        assertFalse(stale.exists());
        assertTrue(fresh.exists());
    }
}
