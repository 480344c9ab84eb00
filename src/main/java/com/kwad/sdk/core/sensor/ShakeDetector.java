/*
 * Detects one shake from acceleration readings and reports it through ShakeCallback.
 * startMonitoring registers a ShakeListener with TaskScheduler. Each event is low-pass filtered
 * and its vector length is compared with standard gravity. A deviation at or above threshold
 * disables the detector and calls onShake once. restart re-arms the detector without
 * re-registering, and stopMonitoring unregisters the listener.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskScheduler;
import com.xfm.og.StringDecoder;

import java.util.Random;

public final class ShakeDetector {
    private static float gravity = 9.81f;
    private static double gravityTolerance = 0.01d;
    private final TaskScheduler.FailCallback failCallback = new TaskScheduler.FailCallback() {
        @Override
        public final void onFailed() {
            if (listener != null) {
                listener.onFailed();
            }
        }
    };
    @Nullable
    private ShakeListener sensorListener;
    @Nullable
    private ShakeCallback listener;
    private volatile boolean enabled = true;
    private float threshold;

    /**
     * A threshold of 0 or less falls back to 5.0, in the same units as the deviation from gravity.
     */
    public ShakeDetector(float threshold) {
        if (threshold <= 0.0f) {
            this.threshold = 5.0f;
            return;
        }
        this.threshold = threshold;
    }

    public static float getGravity() {
        return gravity;
    }

    public static double getGravityTolerance() {
        return gravityTolerance;
    }

    /**
     * Used by ShakeListener through ShakeDetector.this.
     */
    public static ShakeCallback getListener(ShakeDetector shakeDetector) {
        return shakeDetector.listener;
    }

    public static boolean isEnabled(ShakeDetector shakeDetector) {
        return shakeDetector.enabled;
    }

    public static float getThreshold(ShakeDetector shakeDetector) {
        return shakeDetector.threshold;
    }

    /**
     * Only re-enables; the registered listener and its filter state are kept.
     */
    public final synchronized void restart() {
        this.enabled = true;
    }

    public final void startMonitoring(Context context) {
        if (context == null) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 91));
            return;
        }
        this.enabled = true;
        if (sensorListener == null) {
            sensorListener = new ShakeListener();
        }
        // On registration failure, failCallback forwards onFailed to the listener, if one is set.
        TaskScheduler.getInstance().registerListener(1, 2, sensorListener, this.failCallback);
    }

    public final synchronized void stopMonitoring(Context context) {
        if (context == null || sensorListener == null) {
            return;
        }
        TaskScheduler.getInstance().unregisterListener(sensorListener);
        sensorListener = null;
    }

    /**
     * Unlike the constructor, no lower bound is applied here, so a threshold of 0 or less makes
     * any reading trigger.
     */
    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /**
     * The boolean argument is ignored; the detector is always disabled and false is returned.
     */
    public static boolean disable(ShakeDetector shakeDetector, boolean enabled) {
        shakeDetector.enabled = false;
        return false;
    }

    public final void setListener(@Nullable ShakeCallback listener) {
        this.listener = listener;
    }

    public final class ShakeListener implements SensorEventListener {
        @Nullable
        private Random random;
        private final float[] gravityEstimate = {0.0f, 0.0f, 9.8f};
        /**
         * The previous filtered output. All zeros means no sample has been filtered yet.
         */
        private final float[] filterState = {0.0f, 0.0f, 0.0f};
        private boolean debugMode = false;

        public ShakeListener() {
            if (ComponentManager.get(DevelopMangerComponents.class) != null) {
                debugMode = false;
            }
        }

        private void maybeSample() {
            if (random == null) {
                random = new Random();
            }
            if (random.nextInt(100) == 1) {
                checkShake(gravityEstimate);
            }
        }

        /**
         * Filters the sample in place before measuring. Example: a filtered reading of (0, 0, 15)
         * has length 15, and 9.81 - 15 = -5.19; 5.19 meets the default threshold of 5, so onShake
         * receives 5.19.
         */
        private void checkShake(float[] sample) {
            lowPassFilter(sample);
            double magnitude = Math.abs(Math.sqrt((sample[0] * sample[0]) + (sample[1] * sample[1]) + (sample[2] * sample[2])));
            // At rest the reading is only gravity, so measure the deviation from it.
            magnitude = getGravity() - magnitude;
            // Disabling before the callback makes the shake report at most once until restart or
            // startMonitoring.
            if (isEnabled(ShakeDetector.this) && Math.abs(magnitude) >= getThreshold(ShakeDetector.this) && getListener(ShakeDetector.this) != null) {
                disable(ShakeDetector.this, false);
                getListener(ShakeDetector.this).onShake(Math.abs(magnitude));
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * The first sample passes unchanged, and later ones blend 0.6 of the new value with 0.4 of
         * the last output. For example, z = 20 after 9.8 becomes 12 + 3.92 = 15.92. If an output
         * is all zeros, the next sample again passes unchanged.
         */
        private void lowPassFilter(float[] input) {
            float factor = 1.0f;
            if (filterState[0] != 0.0f || filterState[1] != 0.0f || filterState[2] != 0.0f) {
                factor = 0.6f;
            }
            input[0] = (input[0] * factor) + (filterState[0] * (1.0f - factor));
            input[1] = (input[1] * factor) + (filterState[1] * (1.0f - factor));
            input[2] = (input[2] * factor) + (filterState[2] * (1.0f - factor));
            // The filtered values overwrite the caller's array, here event.values, and become the
            // next state.
            System.arraycopy(input, 0, filterState, 0, 3);
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            checkShake(event.values);
            if (debugMode) {
                maybeSample();
            }
        }
    }
}
