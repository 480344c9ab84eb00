package com.kwad.sdk.config;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorInfoTest {
    @Test
    public void readsBackTheSensorValuesThatItWrote() throws Exception {
        SensorInfo written = new SensorInfo();
        written.sensorValues.add(1.5f);
        written.sensorValues.add(-9.8f);

        SensorInfo read = new SensorInfo();
        read.parseJson(new JSONObject(written.toJson().toString()));
        assertEquals(written.sensorValues, read.sensorValues);
    }
}
