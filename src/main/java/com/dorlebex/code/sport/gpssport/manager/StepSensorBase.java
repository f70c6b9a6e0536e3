package com.dorlebex.code.sport.gpssport.manager;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Base of the phone's own step detectors; a detector reports its running step count (1, 2, 3 ...)
 * through StepCallBack.
 */
public abstract class StepSensorBase implements SensorEventListener {

    /**
     * 计步回调，返回累计步数
     */
    public interface StepCallBack {
        void Step(int stepNum);
    }

    protected Context context;
    protected StepCallBack stepCallBack;
    protected SensorManager sensorManager;
    /**
     * registerStep does not reset this, so the count runs on after a re-register.
     */
    protected int currentStep = 0;
    protected boolean isAvailable = false;

    public StepSensorBase(Context context, StepCallBack stepCallBack) {
        this.context = context;
        this.stepCallBack = stepCallBack;
    }

    /**
     * 注册传感器
     *
     * @return false if the phone has no such sensor
     */
    public boolean registerStep() {
        // Drops the old listener first, so a second registerStep does not deliver every event
        // twice.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        registerStepListener();
        // isAvailable is whatever registerStepListener set just before.
        return isAvailable;
    }

    /**
     * 注销传感器
     */
    public void unregisterStep() {
        if (sensorManager != null) {
            // sensorManager is kept, so a later registerStep unregisters again before registering;
            // that second unregister does nothing.
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Registers this listener on the sensor it needs and sets isAvailable.
     */
    protected abstract void registerStepListener();
}
