/*
 * Integrates angular-rate readings into running rotation angles per axis and reports once when any
 * axis passes the degree threshold set in RotateInfo. GyroListener receives events registered
 * through TaskScheduler and adds each interval's rotation to rotation. It then updates maxRotation
 * and calls checkRotation to test the thresholds. A hit clears enabled and hands the formatted
 * maxima to the listener. restart or startMonitoring resets the angles and re-arms detection.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.TaskScheduler;
import com.xfm.og.StringDecoder;

import java.util.Arrays;

import app.util.crypto.StringDecryptKt;

public final class RotationMonitor {
    @Nullable
    private RotationCallback listener;
    @Nullable
    private GyroListener gyroListener;
    /**
     * Cleared after the first reported rotation. While it is false, updateMaxRotation and
     * checkRotation do nothing, but angles still accumulate.
     */
    private volatile boolean enabled = true;

    private long lastTimestamp = 0L;
    // Sensor timestamps are in nanoseconds.
    private double nanosToSeconds = 9.999999717180685E-10d;

    /**
     * Per axis, the signed value with the largest magnitude seen since the last reset.
     */
    private double[] maxRotation = new double[3];
    private double[] rotation = new double[3];

    /**
     * Forwards a registration failure from TaskScheduler to the listener, if one is set.
     */
    private final TaskScheduler.FailCallback failCallback = new TaskScheduler.FailCallback() {
        @Override
        public final void onFailed() {
            if (listener != null) {
                listener.onFailed();
            }
        }
    };

    private AdMatrixInfo.RotateInfo rotateInfo;

    public RotationMonitor(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void resetRotation() {
        Arrays.fill(maxRotation, 0.0d);
        Arrays.fill(rotation, 0.0d);
        // A zero timestamp makes the next sensor event only record its time, so no interval spans
        // the reset.
        lastTimestamp = 0L;
    }

    private void updateMaxRotation() {
        if (!enabled) {
            return;
        }
        // Keeps the sign: a rotation of -40 replaces a maximum of 25 because 40 > 25.
        if (Math.abs(rotation[0]) > Math.abs(maxRotation[0])) {
            maxRotation[0] = rotation[0];
        }
        if (Math.abs(rotation[1]) > Math.abs(maxRotation[1])) {
            maxRotation[1] = rotation[1];
        }
        if (Math.abs(rotation[2]) > Math.abs(maxRotation[2])) {
            maxRotation[2] = rotation[2];
        }
    }

    private void checkRotation() {
        if (!enabled) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        if (listener != null) {
            // Axes are tried in x, y, z order, and the first one past its threshold ends the test.
            // The listener receives the maxima, not the current angles.
            if (isAxisRotated(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction) || isAxisRotated(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction) || isAxisRotated(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
                enabled = false;
                listener.onRotation(formatRotation());
            }
        }
    }

    private String formatRotation() {
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 204)).append(maxRotation[0]).append(StringDecoder.decode(new byte[]{}, 32)).append(maxRotation[1]).append(StringDecoder.decode(new byte[]{}, 255)).append(maxRotation[2]).append(StringDecryptKt.decrypt2(new byte[]{}, 162)).toString();
    }

    /**
     * Re-arms detection and clears the angles without registering again with TaskScheduler.
     */
    public final synchronized void restart() {
        resetRotation();
        enabled = true;
    }

    public final void startMonitoring(Context context) {
        if (context == null) {
            return;
        }
        resetRotation();
        enabled = true;
        // The listener is reused across starts; stopMonitoring drops it, so the next start creates
        // a new one.
        if (gyroListener == null) {
            gyroListener = new GyroListener();
        }
        TaskScheduler.getInstance().registerListener(2, 2, gyroListener, this.failCallback);
    }

    public final synchronized void stopMonitoring(Context context) {
        // Does nothing if start never ran or stop already ran, so repeated calls return quietly.
        if (context == null || gyroListener == null) {
            return;
        }
        TaskScheduler.getInstance().unregisterListener(gyroListener);
        gyroListener = null;
    }

    public final void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setListener(@Nullable RotationCallback listener) {
        this.listener = listener;
    }

    // Direction 1 excludes positive rotation, direction 2 excludes negative rotation.
    private boolean isAxisRotated(int axis, double rotateDegree, int direction) {
        // A threshold of 0 or less disables the axis. Example: with a threshold of 30 and a
        // rotation of -35, the result is true for direction 0 or 1 but false for direction 2.
        if (rotateDegree > 0.0d) {
            if (Math.abs(rotation[axis]) >= rotateDegree) {
                if (rotation[axis] > 0.0d && direction == 1) {
                    return false;
                }
                return !(rotation[axis] < 0.0d && direction == 2);
            }
            return false;
        }
        return false;
    }

    public final class GyroListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            float rotationX = event.values[0];
            float rotationY = event.values[1];
            float rotationZ = event.values[2];
            // Converts value times seconds to degrees, so values are read as radians per second.
            // Example: 20,000,000 ns between events is about 0.02 s, and 1.5 rad/s adds about 0.03
            // rad, roughly 1.72 degrees.
            if (lastTimestamp != 0L) {
                double dt = (event.timestamp - lastTimestamp) * nanosToSeconds;
                rotation[0] = rotation[0] + Math.toDegrees(rotationX * dt);
                rotation[1] = rotation[1] + Math.toDegrees(rotationY * dt);
                rotation[2] = rotation[2] + Math.toDegrees(dt * rotationZ);
                updateMaxRotation();
                checkRotation();
            }
            lastTimestamp = event.timestamp;
        }
    }
}
