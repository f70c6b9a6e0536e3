package com.dorlebex.ble.entity.data;

/**
 * One workout recorded by the watch (code 4104, inside SportBean); start and end are UTC seconds.
 * Its JSON reads back as com.dorlebex.code.common.entity.Sport.
 */
public class Sport extends com.dorlebex.code.common.entity.Sport {

    /**
     * Start and end are UTC seconds, not ms. Year, month, day and date are passed separately and
     * are not derived from them.
     */
    public Sport(String userId, String deviceId, int totalSteps, float totalCalorie, float totalDistance, float totalAltitude, float avgPace, int avgHeartRate, int maxHeartRate, int sportTime, long startTime, long endTime, int year, int month, int day, String date, int sportType) {
        super(userId, deviceId, totalSteps, totalCalorie, totalDistance, totalAltitude, avgPace, avgHeartRate, maxHeartRate, sportTime, startTime, endTime, year, month, day, date, sportType);
    }
}
