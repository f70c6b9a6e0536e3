package com.dorlebex.ble.entity.data;

/**
 * One day's step totals as the parsers send them (code 4097, inside StepBean). Its JSON reads back
 * as com.dorlebex.code.common.entity.DailySteps.
 */
public class DailySteps extends com.dorlebex.code.common.entity.DailySteps {

    /**
     * Every value goes unchanged to the stored record; date and year/month/day are not checked
     * against each other.
     */
    public DailySteps(String userId, String deviceId, String date, int year, int month, int day, int totalSteps, float totalCalorie, int totalDistance, int totalActiveTime) {
        super(userId, deviceId, date, year, month, day, totalSteps, totalCalorie, totalDistance, totalActiveTime);
    }
}
