/*
 * Detects a phone shake from accelerometer readings and notifies a ShakeListener once per start.
 * start registers for the default accelerometer and stop unregisters. Each reading is run through
 * a low-pass filter, and a jump of 10 or more on any axis above the smoothed value triggers
 * onShake. The detector then stops itself, so start must be called again to detect the next shake.
 * The smoothed values persist across stop and start.
 */
package com.simple.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;

    private ShakeListener shakeListener;
    /**
     * Set only when registerListener returns true, so start does nothing on repeat calls but
     * retries after a failed registration.
     */
    private boolean registered;

    private float smoothX;
    private float smoothY;
    private float smoothZ;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        try {
            // Returns early without a sensor service. Any exception from registration is swallowed
            // and leaves registered false.
            if (registered || sensorManager == null) {
                return;
            }
            if (sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)) {
                registered = true;
            }
        } catch (Throwable ignored) {
        }
    }

    public void setShakeListener(ShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    /**
     * Always clears registered, even when no sensor service exists.
     */
    public void stop() {
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        registered = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // Low-pass filter; the remainder is the sudden movement
            float alpha = 0.1f;
            // Each reading moves the smoothed value a tenth of the way. Starting from 0, a first
            // reading of 9.8 gives a smoothed value of 0.98 and a jump of 8.82, which does not
            // trigger. A first reading must be at least about 11.1 to reach 10.
            smoothX = alpha * x + (1 - alpha) * smoothX;
            smoothY = alpha * y + (1 - alpha) * smoothY;
            smoothZ = alpha * z + (1 - alpha) * smoothZ;
            float shakeX = x - smoothX;
            float shakeY = y - smoothY;
            float shakeZ = z - smoothZ;
            // Only positive jumps count. A setShakeListener call must come before start, or this
            // call has no listener.
            if (shakeX >= 10 || shakeY >= 10 || shakeZ >= 10) {
                shakeListener.onShake();
                stop();
            }
        }
    }
}
