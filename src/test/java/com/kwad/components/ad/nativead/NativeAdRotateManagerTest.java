package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdRotateManagerTest {
    @Test
    public void rotateChecksAreThrottledToOneEveryHalfSecond() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(NativeAdRotateManager.checkThrottle());
        assertFalse(NativeAdRotateManager.checkThrottle());
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(NativeAdRotateManager.checkThrottle());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertTrue(NativeAdRotateManager.checkThrottle());
    }
}
