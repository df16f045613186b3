/*
 * Between start and stop, takes events from the orientation sensor at UI rate and forwards
 * values[0] to one callback whenever it differs by more than one degree from the last forwarded
 * value; mLastX is the only state carried from one event to the next.
 */
package com.sd.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's heading in degrees (0 = north) from the orientation sensor; nothing is
 * reported without one.
 */
public class MyOrientationListener implements SensorEventListener {
    /**
     * Null when the system offers no sensor service; start and stop then do nothing.
     */
    private final SensorManager mSensorManager;
    private OnOrientationListener mOnOrientationListener;
    /**
     * Starts at 0, so a first reading of 1 degree or less is not forwarded.
     */
    private float mLastX;

    public MyOrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Compared as plain numbers: with mLastX at 10.0, a reading of 10.8 is dropped and 11.5 is
        // forwarded, and 359.5 after 0.2 counts as a 359.3 change.
        float x = event.values[0];
        // Small changes are sensor noise.
        if (Math.abs(x - mLastX) > 1.0f) {
            mLastX = x;
            if (mOnOrientationListener != null) {
                mOnOrientationListener.onOrientationChanged(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
