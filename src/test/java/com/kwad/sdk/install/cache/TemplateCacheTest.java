package com.kwad.sdk.install.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateCacheTest {
    private static AdTemplate downloadedAd(Context context, long creativeId) throws Exception {
        File apk = new File(context.getFilesDir(), "ad-" + creativeId + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = creativeId;
        adInfo.adBaseInfo.appPackageName = "com.example.notinstalled";
        adInfo.downloadFilePath = apk.getAbsolutePath();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        return adTemplate;
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void storesADownloadedAdAndFindsItUntilRemoved() throws Exception {
        final Context context = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("app").build());
        TemplateCache cache = TemplateCache.getInstance();
        AdTemplate ad = downloadedAd(context, 901L);

        cache.addTemplateAsync(ad);
        waitUntil(() -> cache.getValidTemplate() != null);
        assertSame(ad, cache.getValidTemplate());

        cache.removeTemplateAsync(ad);
        waitUntil(() -> cache.getValidTemplate() == null);
        assertNull(cache.getValidTemplate());
    }
}
