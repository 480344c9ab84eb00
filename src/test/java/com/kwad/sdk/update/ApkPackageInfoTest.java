package com.kwad.sdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApkPackageInfoTest {
    private static ApkPackageInfo info(String url, String pkg, String version) {
        ApkPackageInfo info = new ApkPackageInfo();
        info.downloadUrl = url;
        info.packageName = pkg;
        info.version = version;
        return info;
    }

    @Test
    public void updateCacheFindsAnEntryByUrlPackageAndVersion() {
        Map<ApkPackageInfo, String> cache = new HashMap<>();
        cache.put(info("https://cdn.example/a.apk", "com.example.a", "1.0"), "/data/a.apk");

        assertEquals("/data/a.apk", cache.get(info("https://cdn.example/a.apk", "com.example.a", "1.0")));
        assertNull(cache.get(info("https://cdn.example/a.apk", "com.example.a", "1.1")));
    }

    @Test
    public void anEntryIsValidOnlyWithUrlPackageUrlVersionAndChecksum() {
        ApkPackageInfo info = info("https://cdn.example/a.apk", "com.example.a", "1.0");
        assertFalse(info.isValid());
        info.packageUrl = "https://cdn.example/a.zip";
        info.md5 = "0cc175b9c0f1b6a831c399e269772661";
        assertTrue(info.isValid());
    }
}
