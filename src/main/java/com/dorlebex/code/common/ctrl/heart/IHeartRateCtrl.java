/*
 * Declares heart-rate operations: starting and stopping a manual measurement, and querying over
 * start/end ranges. Results come back as a ValueTimeEntity, an int array, HeartRate lists, or the
 * latest reading.
 */
package com.dorlebex.code.common.ctrl.heart;

import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.manager.bean.ValueTimeEntity;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.List;

public interface IHeartRateCtrl {


    /**
     * 手动心率测量
     */
    void startMeasureHeartRate();

    /**
     * 停止手动心率测量
     */
    void StopMeasureHeartRate();

    /**
     * 获取心率
     */
    ValueTimeEntity getDailyValue(long startTime, long endTime, ValueType valueType);

    /**
     * Takes the same range and ValueType as getDailyValue, plus an int max, and returns an int
     * array instead of a single entity.
     */
    int[] getDailyValuePreSize(long startTime, long endTime, ValueType valueType, int max);

    List<HeartRate> getListByInterval(long startTime, long endTime, boolean isDaily);

    HeartRate getLastHeart();

    HeartRate getLastDynamicHeart();

}
