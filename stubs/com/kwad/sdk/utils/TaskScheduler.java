// Stand-in for the ad SDK's sensor scheduler: registers sensor listeners (1 = accelerometer, 2 = gyroscope) with the system.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public final class TaskScheduler {
    /** Told when the sensor cannot be used. */
    public interface FailCallback {
        void onFailed();
    }

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    private static SensorManager sensorManager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(int sensorKind, int rate, SensorEventListener listener, FailCallback failCallback) {
        SensorManager manager = sensorManager();
        Sensor sensor = manager == null ? null
                : manager.getDefaultSensor(sensorKind == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        if (sensor == null || listener == null || !manager.registerListener(listener, sensor, rate)) {
            if (failCallback != null) {
                failCallback.onFailed();
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager manager = sensorManager();
        if (manager != null && listener != null) {
            manager.unregisterListener(listener);
        }
    }
}
