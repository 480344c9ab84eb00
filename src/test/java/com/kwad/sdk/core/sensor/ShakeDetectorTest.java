package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShakeDetectorTest {
    // A phone lying still reads about gravity, give or take the sensor's noise; a jolt reads well beyond it.
    @Test
    public void aStillPhoneIsNoShakeAndAJoltIs() {
        assertFalse(shakes(new float[]{0.05f, 0.1f, 9.75f}));
        assertTrue(shakes(new float[]{8f, 8f, 9.8f}));
    }

    private static boolean shakes(float[] values) {
        boolean[] shaken = {false};
        ShakeDetector detector = new ShakeDetector(0f);
        detector.setListener(new ShakeCallback() {
            @Override
            public void onShake(double strength) {
                shaken[0] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        detector.new ShakeListener().onSensorChanged(SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), values).build());
        return shaken[0];
    }
}
