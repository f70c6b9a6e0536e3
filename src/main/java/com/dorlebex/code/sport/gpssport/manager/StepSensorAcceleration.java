/*
 * Turns raw accelerometer samples into steps. onSensorChanged takes the vector magnitude, smooths
 * it and hands it to detect, which follows rising and falling runs and counts qualifying peaks
 * into the inherited currentStep, reporting each new total through stepCallBack.
 * registerStepListener sets isAvailable to false when no accelerometer exists or registration
 * fails.
 */
package com.dorlebex.code.sport.gpssport.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Step detector on the accelerometer, for phones without a step counter. A step is a peak of the
 * acceleration magnitude that rises far enough above the previous valley, at least MIN_INTERVAL ms
 * after the last step.
 */
public class StepSensorAcceleration extends StepSensorBase {
    /**
     * 波峰最小值（m/s²，略高于重力）
     */
    static final float PEAK_MIN = 10.8f;
    /**
     * 波峰波谷最小差值
     */
    static final float PEAK_VALLEY_MIN = 1.6f;
    /**
     * 两步最短间隔 ms
     */
    static final long MIN_INTERVAL = 250;
    /**
     * 低通滤波系数
     */
    static final float ALPHA = 0.6f;

    /**
     * Filter and detector state start at standard gravity, so a phone at rest does not produce a
     * step on the first samples.
     */
    private float filtered = SensorManager.GRAVITY_EARTH;
    private float lastValue = SensorManager.GRAVITY_EARTH;
    private boolean rising = false;
    private float valley = SensorManager.GRAVITY_EARTH;
    private long lastStepTime = 0;

    public StepSensorAcceleration(Context context, StepCallBack stepCallBack) {
        super(context, stepCallBack);
    }

    @Override
    protected void registerStepListener() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            isAvailable = false;
            return;
        }
        isAvailable = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        // Exponential smoothing: with ALPHA 0.6, a filtered 9.8 and a new magnitude 12.0 give 9.8
        // + 0.6 × 2.2 = 11.12.
        filtered = filtered + ALPHA * (magnitude - filtered);
        detect(filtered, System.currentTimeMillis());
    }

    /**
     * 波峰检测：由升转降时的上一个值为波峰，由降转升时为波谷
     */
    void detect(float value, long now) {
        if (value > lastValue) {
            if (!rising) {
                // The last value before the turn upward becomes the valley that the next peak is
                // measured against.
                valley = lastValue;
            }
            rising = true;
        } else if (value < lastValue) {
            if (rising) {
                float peak = lastValue;
                // Example: a valley of 9.5, a peak of 11.3 and 300 ms since the last step pass all
                // three tests (11.3 ≥ 10.8, 1.8 ≥ 1.6, 300 ≥ 250) and count one step.
                if (peak >= PEAK_MIN && peak - valley >= PEAK_VALLEY_MIN && now - lastStepTime >= MIN_INTERVAL) {
                    lastStepTime = now;
                    currentStep++;
                    if (stepCallBack != null) {
                        stepCallBack.Step(currentStep);
                    }
                }
            }
            rising = false;
        }
        // Equal consecutive values fall through both branches, so a flat stretch keeps the current
        // direction.
        lastValue = value;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
