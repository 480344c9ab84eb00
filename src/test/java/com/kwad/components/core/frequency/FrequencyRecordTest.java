package com.kwad.components.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
