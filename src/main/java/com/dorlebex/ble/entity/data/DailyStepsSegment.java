package com.dorlebex.ble.entity.data;

/**
 * One stretch of a day's steps (start and end as minutes of the day). Its JSON reads back as
 * com.dorlebex.code.common.entity.DailyStepsSegment; dailyId is set when it is stored.
 */
public class DailyStepsSegment extends com.dorlebex.code.common.entity.DailyStepsSegment {

    /**
     * dailyId links the segment to its stored day. Start and end are minutes of the day, so 90 is
     * 01:30.
     */
    public DailyStepsSegment(int dailyId, int stepsCount, float calorieCount, int distanceCount, int startTime, int endTime, int activeTime) {
        super(dailyId, stepsCount, calorieCount, distanceCount, startTime, endTime, activeTime);
    }
}
