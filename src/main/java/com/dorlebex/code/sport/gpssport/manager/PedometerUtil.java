/*
 * Wraps the Android step counter sensor and passes each cumulative reading to a list of
 * OnPedometerCallBack listeners. initPedometer must run first, because it sets mSensorManager and
 * mStepCount. registeredPedometer then attaches the shared listener at the fastest rate, and
 * unregisteredPedometer detaches it.
 */
package com.dorlebex.code.sport.gpssport.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.dorlebex.code.sport.gpssport.callback.OnPedometerCallBack;

import java.util.ArrayList;
import java.util.List;

public class PedometerUtil {
    static PedometerUtil util;

    SensorManager mSensorManager;
    Sensor mStepCount;
    /**
     * Counts TYPE_STEP_DETECTOR events whose value is 1.0; this count is not passed to the
     * listeners.
     */
    private int mDetector;//单步检测器的步数记录变量
    Sensor mStepDetector;
    /**
     * Duplicates are not checked, so an object added twice gets each reading twice.
     */
    List<OnPedometerCallBack> list = new ArrayList<>();
    SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {

            if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {//步数，硬件计步，但是记录的是开机到当前的步数
                Log.d("tempcan", "onSensorChanged: " + sensorEvent.values[0]);
                // The sensor gives steps since boot as a float, truncated to int here.
                callBack((int) sensorEvent.values[0]);
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {//单步数，每走一步返回1。
                if (sensorEvent.values[0] == 1.0) {
                    mDetector++;
                }
            }


        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public static PedometerUtil getInstance() {
        if (util == null) {
            util = new PedometerUtil();
        }
        return util;
    }


    /**
     * 初始化计步工具
     *
     * @param context
     * @return 返回 true代表可use 计步传感器
     * false代表不可计步传感器，使用加速传感器
     */
    public boolean initPedometer(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mStepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // getDefaultSensor returns null when the device has no step counter; the caller then falls
        // back to the accelerometer.
        return mStepCount == null ? false : true;
    }

    /**
     * 注册传感器
     */
    public void registeredPedometer() {
        // Requires an earlier initPedometer call that returned true, since mStepCount must be a
        // real sensor.
        mSensorManager.registerListener(listener, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);

    }

    /**
     * 销毁计步传感器
     */
    public void unregisteredPedometer() {
        // Returns without action if initPedometer never ran.
        if (mSensorManager == null) {
            return;
        }
        boolean c = listener == null ? false : true;
        c = c & mStepCount != null;

        if (c) {
            mSensorManager.unregisterListener(listener, mStepCount);
        }

    }

    /**
     * 步数回调
     *
     * @param step
     */
    void callBack(int step) {
        // Null entries are skipped; each listener gets the same cumulative value.
        for (OnPedometerCallBack item : list) {
            if (item != null) {
                item.onCallBack(step);
            }
        }
    }

    public void addListener(OnPedometerCallBack callBack) {
        list.add(callBack);
    }
}
