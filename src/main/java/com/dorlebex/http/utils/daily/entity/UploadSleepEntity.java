/*
 * Mutable serializable record of one night's sleep figures; each setter stores its argument
 * without checks, so unset fields keep 0 for the ints and null for date.
 */
package com.dorlebex.http.utils.daily.entity;

import java.io.Serializable;

/**
 * One night of sleep for data/SleepDay/add.
 */
public class UploadSleepEntity implements Serializable {
    int id;
    int userId;
    int deviceId;
    /**
     * date is kept as text while the times are ints; nothing here parses it or checks its format.
     */
    String date;
    /**
     * Start, end and the three phase times are separate ints; nothing here makes totalTime equal
     * deep plus light plus awake time, or makes endTime follow startTime, so any such relation is
     * up to the caller.
     */
    int startTime;
    int endTime;
    int totalTime;
    int deepSleepTime;
    int lightSleepTime;
    int awakeSleepTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(int lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public int getAwakeSleepTime() {
        return awakeSleepTime;
    }

    public void setAwakeSleepTime(int awakeSleepTime) {
        this.awakeSleepTime = awakeSleepTime;
    }
}
