package com.kwad.components.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrequencyRecordTest {
    @Test
    public void firstShowIsAllowedAndCounted() {
        FrequencyRecord record = new FrequencyRecord();
        assertTrue(record.shouldShow(1, 3));
        assertEquals(1, record.showCount);
        assertTrue(record.lastShowTime > 0);
    }

    @Test
    public void refusesWithinTheIntervalAndAllowsAfterIt() {
        FrequencyRecord record = new FrequencyRecord();
        record.showCount = 1;
        record.lastShowTime = System.currentTimeMillis();
        assertFalse(record.shouldShow(1, 3));
        assertEquals(1, record.showCount);

        record.lastShowTime = System.currentTimeMillis() - 2 * 60 * 60 * 1000L;
        assertTrue(record.shouldShow(1, 3));
        assertEquals(2, record.showCount);
    }

    @Test
    public void refusesOnceTheCountIsOverTheMaximum() {
        FrequencyRecord record = new FrequencyRecord();
        record.showCount = 4;
        record.lastShowTime = System.currentTimeMillis() - 2 * 60 * 60 * 1000L;
        assertFalse(record.shouldShow(1, 3));
    }

    // The record's JSON keys and the store's names are hidden strings (""): the count and the time are written under
    // one key, the time last, so the count is lost and only the interval (3 hours by default) holds a show back.
    @Test
    public void afterTheSdkStartsTheStoreRefusesAShowWithinTheInterval() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("app").build());
        long before = System.currentTimeMillis();
        assertTrue(FrequencyStore.checkFrequency(context));

        JSONObject saved = new JSONObject(context.getSharedPreferences("", 0).getString("", null));
        assertEquals(1, saved.length());
        assertTrue(saved.getLong("") >= before);
        assertFalse(FrequencyStore.checkFrequency(context));
    }
}
