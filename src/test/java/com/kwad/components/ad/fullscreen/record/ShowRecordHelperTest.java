package com.kwad.components.ad.fullscreen.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowRecordHelperTest {
    private static AdTemplate template(boolean withFullscreenCard) {
        AdInfo adInfo = new AdInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        if (withFullscreenCard) {
            adInfo.adMatrixInfo.adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        }
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        return template;
    }

    @Test
    public void recordCountsShowsUpToTheLimitAndDecidesTheFullscreenCard() {
        long now = System.currentTimeMillis();
        ShowRecord record = new ShowRecord(now, 4);
        assertEquals(1, record.showCount);
        assertFalse(record.hasReachedLimit(2));
        record.showCount = 2;
        assertTrue(record.hasReachedLimit(2));
        assertFalse(new ShowRecord().isSameDay(now));

        Context context = ApplicationProvider.getApplicationContext();
        ShowRecordHelper.recordShow(context);
        assertTrue(ShowRecordHelper.shouldShowFullscreen(context, template(true)));
        assertFalse(ShowRecordHelper.shouldShowFullscreen(context, template(false)));
    }

    // The record's keys are hidden strings (""): the time and the count are written under one key, the count last, so
    // the time read back is the count and, the date pattern being hidden too, every show falls on "the same day".
    @Test
    public void afterTheSdkStartsTheFullscreenCardIsRefusedAtTheShowLimit() {
        Context context = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("app").build());
        for (int i = 0; i < 4; i++) {
            ShowRecordHelper.recordShow(context);
        }
        assertTrue(ShowRecordHelper.shouldShowFullscreen(context, template(true)));
        ShowRecordHelper.recordShow(context);
        assertEquals("{\"\":5}", context.getSharedPreferences("", 0).getString("", null));
        assertFalse(ShowRecordHelper.shouldShowFullscreen(context, template(true)));
    }
}
